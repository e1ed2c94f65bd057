/*
 * Gives the gift ticket picker's code direct handles to the sheet's views through final fields.
 * The constructor sets each field once, and nothing changes them afterwards.
 */
package unnamed;

import android.view.View;

/**
 * Views of fragment_ticket_select_sheet (the gift ticket picker); type tells which layout made it.
 */
public final class TicketSelectSheetBinding {
    public final View root;
    public final View allSelectCheckBox;
    public final View closeButton;
    public final View nextButton;
    public final View totalLayout;
    public final View recyclerView;
    public final View titleView;
    public final View countView;
    public final int type;

    /**
     * The arguments fill the fields in declaration order. Every view is typed as plain View, so
     * swapping two arguments still compiles but gives callers the wrong view.
     */
    public TicketSelectSheetBinding(View root, View allSelectCheckBox, View closeButton, View nextButton, View totalLayout,
            View recyclerView, View titleView, View countView, int type) {
        this.root = root;
        this.allSelectCheckBox = allSelectCheckBox;
        this.closeButton = closeButton;
        this.nextButton = nextButton;
        this.totalLayout = totalLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.countView = countView;
        this.type = type;
    }
}
