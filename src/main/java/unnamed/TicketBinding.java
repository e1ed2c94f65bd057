package unnamed;

import android.view.View;

/**
 * Views of activity_mobile_ticket_detail: the root, the title bar's back and info buttons, and the
 * ticket image (iv_bg) and poster image (iv_preLoad) behind the cards.
 */
public final class TicketBinding {
    public final View root;
    public final View btnBack;
    public final View btnInfo;
    public final View ticketImage;
    public final View posterImage;

    public TicketBinding(View root, View btnBack, View btnInfo, View ticketImage, View posterImage) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnInfo = btnInfo;
        this.ticketImage = ticketImage;
        this.posterImage = posterImage;
    }
}
