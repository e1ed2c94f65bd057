/*
 * Sets the view's padding to the system bar insets each time new insets arrive, and leaves the
 * insets unconsumed for child views.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** Keeps a drawn-edge-to-edge window's content inside the system bars. */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final int mode;

    public InsetsListener(int mode) {
        this.mode = mode;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // This replaces any padding set in the layout instead of adding to it; for example, a 24px
        // status bar gives a top padding of exactly 24.
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
