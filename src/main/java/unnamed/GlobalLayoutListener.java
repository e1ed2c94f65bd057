/*
 * Waits for the parking coupon sheet's first layout that has a binding, then expands the bottom
 * sheet fully and unregisters itself so the expansion happens only once.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Once the parking coupon sheet is laid out, opens it fully and stops listening.
 */
public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ParkingDiscountDialogFragment fragment;

    public GlobalLayoutListener(ParkingDiscountDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        // It stays registered here, so the next layout pass tries again once the binding exists.
        if (fragment.binding == null) {
            return;
        }
        // It is removed before expanding because the state change triggers another layout pass
        // that would call this listener again.
        fragment.binding.root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // This check also covers a null dialog and any dialog that is not a bottom sheet, in which
        // case nothing is expanded.
        if (fragment.getDialog() instanceof BottomSheetDialog) {
            ((BottomSheetDialog) fragment.getDialog()).getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
