/*
 * Decides what a back press does on the two WebView screens. Mode 0 casts the activity to
 * MainActivity, and any other mode casts it to PopupActivity. Each first steps back through its
 * WebView's history. The callback is enabled from construction, so it takes every back press while
 * registered.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.brametro.melonticket.MainActivity;
import com.brametro.melonticket.PopupActivity;

/** Back press: the WebView goes back first; then MainActivity's exit rule (mode 0) or the popup closes (mode 1). */
public final class BackPressCallback extends OnBackPressedCallback {
    public final Object activity;
    public final int mode;

    public BackPressCallback(Object activity, int mode) {
        super(true);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void handleOnBackPressed() {
        // The activity must match the mode, or the cast below throws a ClassCastException.
        if (mode == 0) {
            MainActivity main = (MainActivity) activity;
            // A WebView that is still null skips straight to the main screen's exit rule.
            if (main.webView != null && main.webView.canGoBack()) {
                main.webView.goBack();
            } else {
                MainActivity.handleBackPress(main);
            }
        } else {
            PopupActivity popup = (PopupActivity) activity;
            if (popup.webView != null && popup.webView.canGoBack()) {
                popup.webView.goBack();
            } else {
                popup.finish();
            }
        }
    }
}
