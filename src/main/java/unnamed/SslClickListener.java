/*
 * Answers the SSL-error dialog by resolving the waiting WebView load on the given SslErrorHandler,
 * either loading the page anyway or stopping it.
 */
package unnamed;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

/** The SSL-error dialog's buttons: 0 proceeds with the page, 1 cancels it. */
public final class SslClickListener implements DialogInterface.OnClickListener {
    public final SslErrorHandler handler;
    public final int mode;

    public SslClickListener(SslErrorHandler handler, int mode) {
        this.handler = handler;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any mode other than 0 cancels.
        if (mode == 0) {
            handler.proceed();
        } else {
            handler.cancel();
        }
    }
}
