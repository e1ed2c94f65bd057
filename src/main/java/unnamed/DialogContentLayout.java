/*
 * Content frame for a panel-style dialog. It gives key events to the BackInvokedAction host first
 * and falls back to the normal dispatch. A touch that starts outside its bounds closes panel 0.
 * Background resources are loaded through ViewBinder.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

public final class DialogContentLayout extends ContentFrameLayout {
    public final BackInvokedAction host;

    public DialogContentLayout(BackInvokedAction delegate, ThemedContext context) {
        super(context, null);
        this.host = delegate;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        return this.host.handleKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // Action 0 is ACTION_DOWN. A 5-pixel margin is allowed, so on a view 100 pixels wide x =
        // 106 closes the panel but x = 105 does not; the touch is then consumed.
        if (event.getAction() == 0) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            // a touch down outside the content closes the panel
            if (x < -5 || y < -5 || x > getWidth() + 5 || y > getHeight() + 5) {
                BackInvokedAction bar = this.host;
                bar.closePanel(bar.getPanel(0), true);
                return true;
            }
        }

        return super.onInterceptTouchEvent(event);
    }

    @Override
    public final void setBackgroundResource(int resid) {
        setBackgroundDrawable(ViewBinder.getDrawable(getContext(), resid));
    }
}
