/*
 * Static helper forwarding a touch-modal flag to a PopupWindow's setTouchModal.
 */
package unnamed;

import android.widget.PopupWindow;

public abstract class PopupTouchModal {
    public static void setTouchModal(PopupWindow popupWindow, boolean touchModal) {
        popupWindow.setTouchModal(touchModal);
    }
}
