/*
 * Answers a page's dialog with OK. A waiting confirm() returns true, and an alert lets the script
 * continue.
 */
package unnamed;

import android.webkit.JsResult;

/** Confirms a page's alert or confirm dialog. */
public final class ConfirmAction implements Runnable {
    public final JsResult result;
    public final int mode;

    public ConfirmAction(JsResult result, int mode) {
        this.result = result;
        this.mode = mode;
    }

    @Override
    public void run() {
        result.confirm();
    }
}
