package unnamed;

/**
 * The entry-code sheet's injection component. The sheet has no injected fields, so it has no
 * members.
 */
public interface TicketCheckComponent {
}
