/*
 * Handles page navigation for the main activity's WebView. Page start and finish drive the
 * progress bar, network-error view and splash, and each finished page's cookies are saved.
 * shouldOverrideUrlLoading sends certain hosts and non-web schemes to outside apps through
 * ACTION_VIEW intents. When no app handles such a scheme, it either offers an install dialog built
 * from INSTALL_TABLE or opens a store search. The table is filled once in the static block, and
 * showInstallDialog reads it by one-based kind.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brametro.melonticket.MainActivity;
import com.brametro.melonticket.R;

import java.net.URISyntaxException;

import org.jsoup.internal.StringUtil;

public final class TicketWebViewClient extends WebViewClient {
  // each row: [0] message prefix, [1] value handed to the install listener
  public static final String[][] INSTALL_TABLE;
  /**
   * Used for the network check in shouldOverrideUrlLoading; the page callbacks instead use the
   * WebView's own context when it is a MainActivity.
   */
  public final MainActivity mainActivity;

  /**
   * Shows a cancelable confirm dialog for a one-based kind: kind k reads row k - 1, so kind 3 uses
   * row 2, and kinds above the row count return without a dialog.
   */
  public static void showInstallDialog(
      final WebView webview, final int installKind) {
    int entryIdx = installKind - 1;
    int entryCount = INSTALL_TABLE.length;
    if (entryIdx >= entryCount) {
      return;
    }

    String entryValue = INSTALL_TABLE[entryIdx][1];
    String messagePrefix = INSTALL_TABLE[entryIdx][0];

    Context ctx = webview.getContext();
    // The row's prefix goes in front of the shared install message from resources.
    String message = messagePrefix + ctx.getString(R.string.install_notification_message);

    DialogBuilder dlg = new DialogBuilder(ctx);
    dlg.title = ctx.getString(R.string.alert_title);
    dlg.message = message;
    dlg.positiveListener = new InstallListener(entryIdx, webview, entryValue, ctx);
    dlg.negativeListener = new CancelListener();
    dlg.positiveText = ctx.getString(R.string.confirm_install);
    dlg.cancelable = true;
    dlg.show();
  }

  @Override
  public final void onPageFinished(final WebView view, final String url) {
    Context contextObj = view.getContext();
    // Only a MainActivity host gets its views updated; the cookie capture and flush below run for
    // any context.
    if (contextObj instanceof MainActivity) {
      MainActivity activity = (MainActivity) contextObj;
      // The network check decides both the error view and the splash: offline shows the error view
      // and hides the splash.
      boolean isNetworkOk = activity.isNetworkAvailable();

      activity.progressBar.setVisibility(View.INVISIBLE);
      activity.findViewById(R.id.view_network_error).setVisibility(isNetworkOk ? View.INVISIBLE : View.VISIBLE);
      if (isNetworkOk) {
        String baseUrl = "https://mobile.shop.example/public/index.html#app.index";
        // A non-blank URL other than the fixed index page shows the splash, and also queues a
        // go-home job when the activity has both a pending intent and a job manager; a blank URL
        // or the index page changes neither.
        if (!StringUtil.isBlank(url) && !url.equals(baseUrl)) {
          if (activity.pendingIntent != null
              && activity.ticketJobManager != null) {
            activity.ticketJobManager.sendGoHomeJob();
          }

          activity.setSplashVisible(true);
        }
      } else {
        activity.setSplashVisible(false);
      }
    }

    // Keeps the latest non-null cookie string in the static CookieHolder.cookie, so a page without
    // cookies leaves the previous value in place.
    String cookie = CookieManager.getInstance().getCookie(url);
    if (cookie != null) {
      CookieHolder.cookie = cookie;
    }

    // flush writes the cookies to persistent storage so they outlast the process.
    CookieManager.getInstance().flush();
  }

  @Override
  public final void onPageStarted(final WebView view, final String url, final Bitmap bitmap) {
    Context contextObj = view.getContext();
    if (contextObj instanceof MainActivity) {
      ((MainActivity) contextObj).progressBar.setVisibility(View.VISIBLE);
    }
  }

  @Override
  public final void onReceivedError(
      final WebView view, final WebResourceRequest request, final WebResourceError error) {
    // Keeps the default WebViewClient handling for load errors.
    super.onReceivedError(view, request, error);
  }

  @Override
  public final void onReceivedSslError(
      final WebView view, final SslErrorHandler errorHandler, final SslError error) {
    // Keeps the default handling, which cancels the load on an SSL error.
    super.onReceivedSslError(view, errorHandler, error);
  }

  @Override
  public final boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest req) {
    boolean isNetworkOk = mainActivity.isNetworkAvailable();

    // When offline it asks the page's own script to show a network alert and still returns false,
    // so the WebView goes ahead with the load.
    if (!isNetworkOk) {
      view.loadUrl("javascript:mstApp.showNetworkAlert()");
      return false;
    }

    Context contextObj = view.getContext();

    String serverUrl = req.getUrl().toString();

    // URLs containing this host are always handed to an outside app and never loaded here, even
    // when no app can open them.
    if (serverUrl.contains("onelink.me")) {
      try {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(serverUrl));
        contextObj.startActivity(intent);
      } catch (ActivityNotFoundException e) {
        e.toString();
      }

      return true;
    }

    // These hosts are also opened outside by ACTION_VIEW and return true whether or not an app was
    // found.
    if (serverUrl.contains("facebook.com")
        || serverUrl.contains("twitter.com")
        || serverUrl.contains("map.daum.net")) {

      Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(serverUrl));

      try {
        contextObj.startActivity(viewIntent);
      } catch (ActivityNotFoundException e) {
        e.getMessage();
      }

      return true;
    }

    // Only schemes other than http, https and javascript reach the intent handling; web URLs fall
    // through to return false and load in the WebView.
    if (!serverUrl.startsWith("http://")
        && !serverUrl.startsWith("https://")
        && !serverUrl.startsWith("javascript:")) {
      Intent intent;
      String intentScheme = "intent://";
      try {
        intent = Intent.parseUri(serverUrl, Intent.URI_INTENT_SCHEME);
      } catch (URISyntaxException e) {
        e.getMessage();
        // A malformed intent URI returns false, so the WebView tries the URL itself.
        return false;
      }

      String networkURL = intent.getDataString();
      // A parsed intent with no data string skips the rest and returns false.
      if (networkURL != null) {

        Uri uri = Uri.parse(networkURL);
        // Only the data URI is reused, in a fresh ACTION_VIEW intent, so the parsed intent's
        // package, component and extras are not carried over.
        Intent networkIntent = new Intent(Intent.ACTION_VIEW, uri);

        try {

          contextObj.startActivity(networkIntent);
          return true;
        } catch (ActivityNotFoundException e) {
          // No app handled the URI. The prefixes below are checked in order, and the first match
          // chooses the install kind; the first check tests the raw URL and the rest test the data
          // string. Kinds 6 and 8 are tested before 5 and 7, so reordering these checks can change
          // which dialog appears when prefixes overlap.
          if (serverUrl.startsWith(StringDecoder.decode(""))) {
            showInstallDialog(view, 1);
            return true;
          }

          if (networkURL.startsWith(StringDecoder.decode(""))) {
            showInstallDialog(view, 2);
            return true;
          }

          if (networkURL.startsWith(StringDecoder.decode(""))) {
            showInstallDialog(view, 3);
            return true;
          }

          if (networkURL.startsWith(StringDecoder.decode(""))) {
            showInstallDialog(view, 4);
            return true;
          }

          if (networkURL.startsWith(StringDecoder.decode(""))) {
            showInstallDialog(view, 6);
            return true;
          }

          if (networkURL.startsWith(StringDecoder.decode(""))) {
            showInstallDialog(view, 5);
            return true;
          }

          if (networkURL.startsWith(StringDecoder.decode(""))) {
            showInstallDialog(view, 8);
            return true;
          }

          if (networkURL.startsWith(StringDecoder.decode(""))) {
            showInstallDialog(view, 7);
            return true;
          }

          if (networkURL.startsWith(StringDecoder.decode(""))) {
            showInstallDialog(view, 9);
            return true;
          }

          if (networkURL.startsWith(StringDecoder.decode(""))) {
            showInstallDialog(view, 10);
            return true;
          }

          if (networkURL.startsWith(StringDecoder.decode(""))) {
            // The last prefix opens a store search instead of a dialog, reusing networkIntent with
            // its data replaced; it starts only from an Activity host, with a request code for the
            // result.
            networkIntent.setData(Uri.parse("market://search?q=net.nshc.droidxantivirus"));
            if (contextObj instanceof Activity) {
              Activity hostActivity = (Activity) contextObj;
              try {
                hostActivity.startActivityForResult(networkIntent, 90);
              } catch (ActivityNotFoundException e1) {
                e1.getMessage();
              }
            }
          } else if (serverUrl.startsWith(intentScheme)) {
            try {
              String packageName = Intent.parseUri(serverUrl, Intent.URI_INTENT_SCHEME).getPackage();
              Intent marketIntent = new Intent(Intent.ACTION_VIEW);
              marketIntent.setData(Uri.parse("market://search?q=" + packageName));
              if (contextObj instanceof Activity) {
                Activity hostActivity = (Activity) contextObj;
                try {
                  hostActivity.startActivityForResult(marketIntent, 9);
                } catch (ActivityNotFoundException e1) {
                  e1.getMessage();
                }
              }
            } catch (URISyntaxException e1) {
              e1.toString();
            }
          }

          // Each intent URL that reaches this handler returns true, so the WebView never tries to
          // load it itself.
          return true;
        }
      }
    }

    return false;
  }

  static {
    // Ten rows, read by showInstallDialog for kinds 1 to 10; each string is decoded once when the
    // class loads.
    INSTALL_TABLE =
        new String[][] {  {
        StringDecoder.decode(""),
        StringDecoder.decode("")
      },  {
        StringDecoder.decode(""),
        StringDecoder.decode("")
      },  {
        StringDecoder.decode(""),
        StringDecoder.decode("")
      },  {
        StringDecoder.decode(""),
        StringDecoder.decode("")
      },  {
        StringDecoder.decode(""),
        StringDecoder.decode("")
      },  {
        StringDecoder.decode(""),
        StringDecoder.decode("")
      },  {
        StringDecoder.decode(""),
        StringDecoder.decode("")
      },  {
        StringDecoder.decode(""),
        StringDecoder.decode("")
      },  {
        StringDecoder.decode(""),
        StringDecoder.decode("")
      },  {
        StringDecoder.decode(""),
        StringDecoder.decode("")
      }
   };
  }

  /**
   * The activity given here is the one whose network check shouldOverrideUrlLoading consults.
   */
  public TicketWebViewClient(final MainActivity mainActivity) {
    super();
    this.mainActivity = mainActivity;
  }
}
