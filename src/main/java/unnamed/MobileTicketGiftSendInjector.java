package unnamed;

/**
 * An activity's injection component. The activity has no injected fields, so it has no members.
 */
public interface MobileTicketGiftSendInjector {
}
