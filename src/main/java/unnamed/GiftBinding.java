/*
 * Holds the views of one gift ticket card so the view holder can reach them without lookups; every
 * field is final and set once in the constructor.
 */
package unnamed;

import android.view.View;

/**
 * Views of item_viewtype_gift_ticket_holder; type tells which layout made it.
 */
public final class GiftBinding {
    /**
     * GiftViewHolder hands this root to its TicketPresenter superclass as the item view.
     */
    public final View root;
    /**
     * The fields are typed as plain View, so callers cast each one to its widget class before
     * using it.
     */
    public final View btnCancel;
    public final View btnReSend;
    public final View tvDcInfoName;
    public final View tvDcInfoPrice;
    public final View tvGiftInfo;
    public final View tvGradeNm;
    public final View tvSeatInfo;
    public final int type;

    public GiftBinding(View root, View btnCancel, View btnReSend, View tvDcInfoName, View tvDcInfoPrice, View tvGiftInfo,
            View tvGradeNm, View tvSeatInfo, int type) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnReSend = btnReSend;
        this.tvDcInfoName = tvDcInfoName;
        this.tvDcInfoPrice = tvDcInfoPrice;
        this.tvGiftInfo = tvGiftInfo;
        this.tvGradeNm = tvGradeNm;
        this.tvSeatInfo = tvSeatInfo;
        this.type = type;
    }
}
