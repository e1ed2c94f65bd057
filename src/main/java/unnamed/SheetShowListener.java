/*
 * Forces the gift ticket picker open at full height when its dialog appears, and stops it from
 * resting at the collapsed peek height.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Shows the gift ticket picker fully expanded, skipping the collapsed state.
 */
public final class SheetShowListener implements DialogInterface.OnShowListener {
    public final GiftTicketSelectSheet sheet;
    public final int mode;

    public SheetShowListener(GiftTicketSelectSheet sheet, int mode) {
        this.sheet = sheet;
        this.mode = mode;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // The cast requires the shown dialog to be a BottomSheetDialog; any other dialog throws
        // ClassCastException here.
        BottomSheetBehavior behavior = ((BottomSheetDialog) dialog).getBehavior();
        // With collapse skipped, dragging the sheet down goes straight to hidden.
        behavior.setSkipCollapsed(true);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
