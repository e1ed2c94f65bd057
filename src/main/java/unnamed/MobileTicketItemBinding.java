/*
 * Holds the views of one reservation row of the offline ticket list, for a MobileTicketViewHolder
 * to keep.
 */
package unnamed;

import android.view.View;

/**
 * Views of item_mobile_ticket (a reservation of the offline ticket list).
 */
public final class MobileTicketItemBinding {
    public final View root;
    public final View btnDetail;
    public final View btnTitle;
    public final View ivTicketImg;
    public final View tvLocation;
    public final View tvStartDate;
    public final View tvTicketCnt;
    public final View tvTicketNm;
    public final View tvTicketNo;

    /**
     * Every field is typed as plain View, so code that sets text or images on them must first cast
     * each one to its concrete widget. Arguments are matched by position only.
     */
    public MobileTicketItemBinding(View root, View btnDetail, View btnTitle, View ivTicketImg, View tvLocation, View tvStartDate,
            View tvTicketCnt, View tvTicketNm, View tvTicketNo) {
        this.root = root;
        this.btnDetail = btnDetail;
        this.btnTitle = btnTitle;
        this.ivTicketImg = ivTicketImg;
        this.tvLocation = tvLocation;
        this.tvStartDate = tvStartDate;
        this.tvTicketCnt = tvTicketCnt;
        this.tvTicketNm = tvTicketNm;
        this.tvTicketNo = tvTicketNo;
    }
}
