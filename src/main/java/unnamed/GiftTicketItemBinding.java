package unnamed;

import android.view.View;

/**
 * Views of item_gift_ticket (a row of the gift ticket picker); type tells which layout made it.
 */
public final class GiftTicketItemBinding {
    public final View root;
    public final View btnCheck;
    public final View cardView;
    public final View tvInfo;
    public final View tvLocation;
    public final int type;

    public GiftTicketItemBinding(View root, View btnCheck, View cardView, View tvInfo, View tvLocation, int type) {
        this.root = root;
        this.btnCheck = btnCheck;
        this.cardView = cardView;
        this.tvInfo = tvInfo;
        this.tvLocation = tvLocation;
        this.type = type;
    }
}
