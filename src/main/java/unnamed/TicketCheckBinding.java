/*
 * Holds the thirteen views of one page of the entry-code sheet: the page root, the two code
 * images, the text views and viewUsed.
 */
package unnamed;

import android.view.View;

/**
 * Views of item_ticket_check (one page of the entry-code sheet).
 */
public final class TicketCheckBinding {
    /**
     * The page's top-level view, as passed in by the caller.
     */
    public final View root;
    public final View ivBarcode;
    public final View ivQrcode;
    public final View tvCopyDepend;
    public final View tvDcInfoName;
    public final View tvDcInfoPrice;
    public final View tvGradeNm;
    public final View tvRsrvDisplayNo;
    public final View tvRsrvMName;
    public final View tvSeatInfo;
    public final View tvUsedDate1;
    public final View tvUsedDate2;
    public final View viewUsed;

    /**
     * All views are passed and stored as plain View, so callers must cast each one to its concrete
     * widget type before setting text or images.
     */
    public TicketCheckBinding(View root, View ivBarcode, View ivQrcode, View tvCopyDepend, View tvDcInfoName, View tvDcInfoPrice,
            View tvGradeNm, View tvRsrvDisplayNo, View tvRsrvMName, View tvSeatInfo, View tvUsedDate1, View tvUsedDate2, View viewUsed) {
        this.root = root;
        this.ivBarcode = ivBarcode;
        this.ivQrcode = ivQrcode;
        this.tvCopyDepend = tvCopyDepend;
        this.tvDcInfoName = tvDcInfoName;
        this.tvDcInfoPrice = tvDcInfoPrice;
        this.tvGradeNm = tvGradeNm;
        this.tvRsrvDisplayNo = tvRsrvDisplayNo;
        this.tvRsrvMName = tvRsrvMName;
        this.tvSeatInfo = tvSeatInfo;
        this.tvUsedDate1 = tvUsedDate1;
        this.tvUsedDate2 = tvUsedDate2;
        this.viewUsed = viewUsed;
    }
}
