package unnamed;

/**
 * A card of a ticket given as a gift (item_viewtype_gift_ticket_holder).
 */
public final class GiftViewHolder extends TicketPresenter {
    public final GiftBinding binding;

    public GiftViewHolder(GiftBinding binding, MobileTicketDetailFragment listener) {
        super(binding.root, listener);
        this.binding = binding;
    }
}
