package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

/** The install dialog's confirm: opens the market page of the app to install. */
public final class InstallListener implements DialogInterface.OnClickListener {
    public final int index;
    public final WebView webView;
    public final String packageName;
    public final Context context;

    public InstallListener(int index, WebView webView, String packageName, Context context) {
        this.index = index;
        this.webView = webView;
        this.packageName = packageName;
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // If no installed activity handles the market scheme, startActivity throws
            // ActivityNotFoundException. It is caught below, so the click then ends without
            // opening anything and without an error.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            e.getMessage();
        }
    }
}
