/*
 * Holds the views of one card-layout ticket row. Compared with the list-layout binding, it has a
 * send-gift button instead of the gift, cancel-gift and resend buttons. It adds texts for a
 * discount name and price and a grade name beside the seat info.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Views of item_viewtype_ticket_holder.
 */
public final class ItemViewtypeTicketHolderBinding {
    public final View root;
    public final Button btnActivate;
    public final Button btnExpired;
    public final Button btnRefuseGift;
    public final Button btnSendGift;
    public final Button btnStandby;
    public final Button btnUsed;
    public final TextView tvDcInfoName;
    public final TextView tvDcInfoPrice;
    public final TextView tvGradeNm;
    public final TextView tvSeatInfo;

    /**
     * Only stores references. The six Button and four TextView parameters are matched by position,
     * so their order must follow the declared fields exactly or the wrong views get wired.
     */
    public ItemViewtypeTicketHolderBinding(View root, Button btnActivate, Button btnExpired, Button btnRefuseGift, Button btnSendGift,
            Button btnStandby, Button btnUsed, TextView tvDcInfoName, TextView tvDcInfoPrice, TextView tvGradeNm, TextView tvSeatInfo) {
        this.root = root;
        this.btnActivate = btnActivate;
        this.btnExpired = btnExpired;
        this.btnRefuseGift = btnRefuseGift;
        this.btnSendGift = btnSendGift;
        this.btnStandby = btnStandby;
        this.btnUsed = btnUsed;
        this.tvDcInfoName = tvDcInfoName;
        this.tvDcInfoPrice = tvDcInfoPrice;
        this.tvGradeNm = tvGradeNm;
        this.tvSeatInfo = tvSeatInfo;
    }
}
