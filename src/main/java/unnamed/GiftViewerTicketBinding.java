package unnamed;

import android.view.View;

/**
 * Views of item_gift_viewer_ticket: tv_info (first) and tv_location (second); type tells which
 * layout made it.
 */
public final class GiftViewerTicketBinding {
    public final View root;
    public final View firstView;
    public final View secondView;
    public final int type;

    public GiftViewerTicketBinding(View root, View firstView, View secondView, int type) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.type = type;
    }
}
