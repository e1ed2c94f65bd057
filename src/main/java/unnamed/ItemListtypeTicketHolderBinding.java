/*
 * Holds the views of one list-layout ticket row so that its holder reaches them without repeated
 * lookups. There are eight action buttons (activate, cancel gift, expired, gift, refuse gift,
 * resend, standby, used) and two texts, for gift info and seat info.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Views of item_listtype_ticket_holder.
 */
public final class ItemListtypeTicketHolderBinding {
    public final View root;
    public final Button btnActivate;
    public final Button btnCancelGift;
    public final Button btnExpired;
    public final Button btnGift;
    public final Button btnRefuseGift;
    public final Button btnResend;
    public final Button btnStandby;
    public final Button btnUsed;
    public final TextView tvGiftInfo;
    public final TextView tvSeatInfo;

    /**
     * Only stores references and checks nothing, including null. The Button parameters share one
     * type and are matched by position, so swapping two arguments still compiles but wires the
     * wrong buttons.
     */
    public ItemListtypeTicketHolderBinding(View root, Button btnActivate, Button btnCancelGift, Button btnExpired, Button btnGift,
            Button btnRefuseGift, Button btnResend, Button btnStandby, Button btnUsed, TextView tvGiftInfo, TextView tvSeatInfo) {
        this.root = root;
        this.btnActivate = btnActivate;
        this.btnCancelGift = btnCancelGift;
        this.btnExpired = btnExpired;
        this.btnGift = btnGift;
        this.btnRefuseGift = btnRefuseGift;
        this.btnResend = btnResend;
        this.btnStandby = btnStandby;
        this.btnUsed = btnUsed;
        this.tvGiftInfo = tvGiftInfo;
        this.tvSeatInfo = tvSeatInfo;
    }
}
