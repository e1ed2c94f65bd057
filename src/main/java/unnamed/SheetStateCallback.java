/*
 * Watches the gift ticket picker's bottom-sheet state and closes the picker once the sheet reaches
 * the hidden state; slide progress is ignored.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Closes the gift ticket picker when it is dragged down out of sight.
 */
public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    public final GiftTicketSelectSheet sheet;
    public final int mode;

    public SheetStateCallback(GiftTicketSelectSheet sheet, int mode) {
        this.sheet = sheet;
        this.mode = mode;
    }

    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            // The state-loss variant still dismisses when the host has already saved its state,
            // where a plain dismiss would throw.
            sheet.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
