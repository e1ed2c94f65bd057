/*
 * Removes a layout-change listener from the dropdown host view's ViewTreeObserver when the popup
 * is dismissed, so the listener stops receiving global layout callbacks once the popup is gone.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class DropdownDismissListener implements PopupWindow.OnDismissListener {

    public final DropdownHost popup;
    public final LayoutChangeListener layoutListener;

    public DropdownDismissListener(
            final DropdownHost popup,
            final LayoutChangeListener layoutListener) {
        this.popup = popup;
        this.layoutListener = layoutListener;
    }

    /**
     * <p>팝업창 제거시 layoutChange 리스너를 함께 제거</p>
     */
    @Override public final void onDismiss() {
        final ViewTreeObserver observer = popup.hostView.getViewTreeObserver();
        // A null observer means there is nothing to detach, so dismissal then does nothing.
        if (observer != null) observer.removeGlobalOnLayoutListener(layoutListener);
    }

}
