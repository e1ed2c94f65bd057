package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A ticket row of the gift viewer (item_gift_viewer_ticket).
 */
public final class TicketHolder extends RecyclerView.ViewHolder {
    public final GiftViewerTicketBinding binding;

    public TicketHolder(GiftViewerTicketBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
