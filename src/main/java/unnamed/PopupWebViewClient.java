/*
 * Routes navigation in a popup WebView. Known site URLs finish the popup with RESULT_OK and an
 * optional extra, and OTP login links return the extracted code. Deep links and intent: URIs
 * launch other apps, and any other URL falls through to default WebView loading. SSL errors open a
 * dialog whose two buttons pass the handler to an SslClickListener. All results and launches go
 * through the popupActivity field of the wrapped activity.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brametro.melonticket.PopupActivity;
import com.brametro.melonticket.R;

import java.net.URISyntaxException;

public final class PopupWebViewClient extends WebViewClient {

    public final PopupActivity activity;

    public PopupWebViewClient(PopupActivity popupActivity) {
        this.activity = popupActivity;
    }

    @Override
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Nothing proceeds or cancels the handler here; that choice is left to the listener
        // attached to each button.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
        builder.setMessage(R.string.notification_error_ssl_cert_invalid);
        builder.setPositiveButton(R.string.button_name_continue, new SslClickListener(sslErrorHandler, 0));
        builder.setNegativeButton(R.string.confirm_cancel, new SslClickListener(sslErrorHandler, 1));
        builder.create().show();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        Intent intent;
        // Each matching branch below returns, so the first rule that matches decides; returning
        // true stops the WebView from loading the URL itself.
        String url = webResourceRequest.getUrl().toString();
        // endsWith lets the app root match under any prefix, while the two home URLs must match
        // exactly.
        if (url.endsWith("https://m.shop.example/app/") || "https://m.shop.example/index.html".equals(url) || "https://m.shop.example/".equals(url)) {
            intent = new Intent();
            intent.putExtra(StringTable.get(""), "https://m.shop.example/public/index.html");
            this.activity.popupActivity.setResult(Activity.RESULT_OK, intent);
            this.activity.popupActivity.finish();
            return true;
        }
        if (url.endsWith("https://m.shop.example/public/login/")) {
            intent = new Intent();
            // The login path reports the public index URL with a suffix from StringTable appended.
            intent.putExtra(StringTable.get(""), "https://m.shop.example/public/index.html".concat(StringTable.get("")));
            this.activity.popupActivity.setResult(Activity.RESULT_OK, intent);
            this.activity.popupActivity.finish();
            return true;
        }
        // Close pages finish with RESULT_OK and an empty Intent that carries no extra.
        if (url.endsWith("https://m.shop.example/public/close/") || url.endsWith("https://m.shop.example/app/close.html")) {
            intent = new Intent();
            this.activity.popupActivity.setResult(Activity.RESULT_OK, intent);
            this.activity.popupActivity.finish();
            return true;
        }
        if (url.equals(StringTable.get(""))) {
            intent = new Intent();
            intent.putExtra(StringTable.get(""), url);
            this.activity.popupActivity.setResult(Activity.RESULT_OK, intent);
            this.activity.popupActivity.finish();
            return true;
        }
        if (url.startsWith("mstapp://login?otp=")) {
            // Strip the 19-character prefix and keep the value up to the next parameter
            String otp = url.substring(19);
            // A separator at index 0 leaves the value unchanged; for example, abc&x=1 becomes abc.
            int ampIndex = otp.indexOf("&");
            if (ampIndex > 0) {
                otp = otp.substring(0, ampIndex);
            }
            intent = new Intent();
            intent.putExtra(StringTable.get(""), otp);
            this.activity.popupActivity.setResult(Activity.RESULT_OK, intent);
            this.activity.popupActivity.finish();
            return true;
        }
        // These links are handed to the system with ACTION_VIEW; if no app takes them, the
        // exception is swallowed and the page still does not load.
        if (url.contains("onelink.me")) {
            try {
                Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                viewIntent.setData(Uri.parse(url));
                this.activity.popupActivity.startActivity(viewIntent);
            } catch (ActivityNotFoundException e) {
                e.toString();
            }
            return true;
        }
        if (url.startsWith("intent://")) {
            try {
                // Clearing the component and selector and adding BROWSABLE makes the parsed intent
                // resolve implicitly, only among activities that declare the browsable category.
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
            } catch (URISyntaxException e) {
                e.getMessage();
                // A malformed intent URI is consumed without loading anything.
                return true;
            }
        } else {
            intent = null;
        }
        // Only URLs that match no rule above reach the default handling.
        if (intent == null) {
            return super.shouldOverrideUrlLoading(webView, webResourceRequest);
        }
        try {
            this.activity.popupActivity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            // When no app handles the intent, its browser_fallback_url extra is loaded in this
            // WebView. Without that extra, a named package opens its store page through a market
            // link, and a missing store app is ignored.
            String fallbackUrl = intent.getStringExtra("browser_fallback_url");
            if (fallbackUrl != null) {
                webView.loadUrl(fallbackUrl);
            } else {
                String packageName = intent.getPackage();
                if (packageName != null) {
                    try {
                        this.activity.popupActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=".concat(packageName))));
                    } catch (ActivityNotFoundException marketError) {
                    }
                }
            }
            // Every failure path still returns true, so the original URL is never loaded.
            return true;
        }
    }
}
