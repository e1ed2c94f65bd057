package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the gift ticket picker (item_gift_ticket).
 */
public final class GiftTicketViewHolder extends RecyclerView.ViewHolder {
    public final GiftTicketItemBinding binding;

    public GiftTicketViewHolder(GiftTicketItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
