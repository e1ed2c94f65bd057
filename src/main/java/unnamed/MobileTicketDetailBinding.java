/*
 * Holds the views of the ticket detail screen, passed around as one object once the layout is
 * inflated. The pager carries the ticket cards. A kind-0 PageChangeCallback rewrites the page
 * indicator, performance date, reservation number and reserver name from the selected ticket
 * whenever a page is chosen.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Views of fragment_mobile_ticket_detail_viewtype.
 */
public final class MobileTicketDetailBinding {
    public final View root;
    public final View btnListType;
    public final View btnParking;
    public final View btnViewType;
    public final View ivNoImage;
    public final View layoutViewtypeTop;
    public final View listViewLayout;
    public final View detailLayout;
    public final RecyclerView recyclerList;
    public final TextView tvLocation;
    /**
     * Filled from mobileticket_page_indicator_format with the 1-based page and the ticket count.
     * For example, position 0 of 3 tickets passes 1 and 3.
     */
    public final TextView tvPageIndicator;
    /**
     * Rewritten on each valid page change from the selected ticket's getPerfDate().
     */
    public final TextView tvPerfDate;
    public final TextView tvPerfNm;
    /**
     * This field and the one below are rewritten on each valid page change, from
     * getRsrvDisplayNo() and getRsrvMname() of the selected ticket.
     */
    public final TextView tvRsrvDisplayNo;
    public final TextView tvRsrvMName;
    public final View viewBottomSolid;
    public final View viewGradient;
    public final View viewMiddleGradient;
    /**
     * The pager of ticket cards. When it is followed by a kind-0 PageChangeCallback, the
     * fragment's ticketIndex and selectedTicket track the page shown here.
     */
    public final ViewPager2 viewpager;

    /**
     * Only stores references. Many parameters are plain View and matched by position, so swapping
     * two arguments compiles but wires the wrong views.
     */
    public MobileTicketDetailBinding(View root, View btnListType, View btnParking, View btnViewType, View ivNoImage,
            View layoutViewtypeTop, View listViewLayout, View detailLayout, RecyclerView recyclerList, TextView tvLocation,
            TextView tvPageIndicator, TextView tvPerfDate, TextView tvPerfNm, TextView tvRsrvDisplayNo, TextView tvRsrvMName,
            View viewBottomSolid, View viewGradient, View viewMiddleGradient, ViewPager2 viewpager) {
        this.root = root;
        this.btnListType = btnListType;
        this.btnParking = btnParking;
        this.btnViewType = btnViewType;
        this.ivNoImage = ivNoImage;
        this.layoutViewtypeTop = layoutViewtypeTop;
        this.listViewLayout = listViewLayout;
        this.detailLayout = detailLayout;
        this.recyclerList = recyclerList;
        this.tvLocation = tvLocation;
        this.tvPageIndicator = tvPageIndicator;
        this.tvPerfDate = tvPerfDate;
        this.tvPerfNm = tvPerfNm;
        this.tvRsrvDisplayNo = tvRsrvDisplayNo;
        this.tvRsrvMName = tvRsrvMName;
        this.viewBottomSolid = viewBottomSolid;
        this.viewGradient = viewGradient;
        this.viewMiddleGradient = viewMiddleGradient;
        this.viewpager = viewpager;
    }
}
