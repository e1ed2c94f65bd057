/*
 * Answers a page's confirm dialog with cancel, so the JavaScript confirm() waiting on this result
 * returns false.
 */
package unnamed;

import android.webkit.JsResult;

/** Cancels a page's confirm dialog. */
public final class CancelAction implements Runnable {
    public final JsResult result;
    public final int mode;

    public CancelAction(JsResult result, int mode) {
        this.result = result;
        this.mode = mode;
    }

    @Override
    public void run() {
        result.cancel();
    }
}
