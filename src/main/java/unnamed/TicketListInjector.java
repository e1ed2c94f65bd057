package unnamed;

/**
 * The ticket list fragment's injection component. The fragment has no injected fields, so it has
 * no members.
 */
public interface TicketListInjector {
}
