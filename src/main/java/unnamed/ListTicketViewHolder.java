package unnamed;

/**
 * A ticket row of the list layout (item_listtype_ticket_holder); giftEnabled is the adapter's
 * gift mode at creation time.
 */
public final class ListTicketViewHolder extends TicketPresenter {
    public final ItemListtypeTicketHolderBinding binding;
    public final boolean giftEnabled;

    public ListTicketViewHolder(ItemListtypeTicketHolderBinding binding, MobileTicketDetailFragment listener, boolean giftEnabled) {
        super(binding.root, listener);
        this.binding = binding;
        this.giftEnabled = giftEnabled;
    }
}
