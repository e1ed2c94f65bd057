package unnamed;

/**
 * Bus event asking the detail activity to withdraw the gift of one transfer bundle.
 */
public final class TicketKey {
    public String transferBundleId;
}
