package unnamed;

import android.view.View;

/** Swallows long clicks (no text selection or context menu in the WebViews). */
public final class LongClickBlocker implements View.OnLongClickListener {
    public final int mode;

    public LongClickBlocker(int mode) {
        this.mode = mode;
    }

    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}
