package unnamed;

/**
 * A ticket card (item_viewtype_ticket_holder); giftMode is the adapter's at creation time.
 */
public final class TicketViewHolder extends TicketPresenter {
    public final ItemViewtypeTicketHolderBinding binding;
    public final boolean giftMode;

    public TicketViewHolder(ItemViewtypeTicketHolderBinding binding, MobileTicketDetailFragment listener, boolean giftMode) {
        super(binding.root, listener);
        this.binding = binding;
        this.giftMode = giftMode;
    }
}
