/*
 * Calls the WebViewClient and WebChromeClient that MainActivity installs on its WebView directly,
 * the way a loaded page would trigger them. setUp launches MainActivity from a launcher intent and
 * waits until the home URL has loaded, so every test starts with the clients installed and the
 * first load done. tearDown finishes the activity and closes the local server. Results are read
 * through Robolectric shadows: view visibility, the WebView's last loaded URL, the latest dialog
 * and activities started from the activity. After dialog clicks, tests idle the main looper before
 * checking what followed.
 */
package com.brametro.melonticket;

import static com.brametro.melonticket.AppTestSupport.startServer;
import static com.brametro.melonticket.AppTestSupport.waitUntil;
import static com.brametro.melonticket.WebCallbacks.request;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.TicketServer;
import unnamed.AccountLoadTask;
import unnamed.CookieHolder;

/** The main WebView's clients as the page drives them (J3-J8), on MainActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class WebClientsTest {
    private TicketServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = startServer(RuntimeEnvironment.getApplication());
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        activity = controller.get();
        // The home load has not finished when setup() returns, so setUp polls the shadow's last
        // loaded URL until it matches.
        waitUntil(() -> AccountLoadTask.HOME_URL.equals(shadowOf(activity.webView).getLastLoadedUrl()));
    }

    @After
    public void tearDown() {
        activity.finish();
        server.close();
    }

    /**
     * The client is fetched from the shadow on every call, so a test always uses the one the
     * activity has installed at that moment.
     */
    private WebViewClient client() {
        return shadowOf(activity.webView).getWebViewClient();
    }

    private WebChromeClient chrome() {
        return shadowOf(activity.webView).getWebChromeClient();
    }

    @Test
    public void pageFinishOnlineHidesSplashAndKeepsCookieOfflineShowsErrorView() {
        // This cookie, set for the home URL beforehand, is what onPageFinished must copy into
        // CookieHolder.
        CookieManager.getInstance().setCookie(AccountLoadTask.HOME_URL, "sid=abc");
        client().onPageStarted(activity.webView, AccountLoadTask.HOME_URL, null);
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        client().onPageFinished(activity.webView, AccountLoadTask.HOME_URL);
        assertEquals(View.INVISIBLE, activity.progressBar.getVisibility());
        assertEquals("sid=abc", CookieHolder.cookie);
        // The splash is hidden after a delay, so the looper is advanced by one second and the view
        // is then polled until it is GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil(() -> activity.splashView.getVisibility() == View.GONE);

        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active NetworkInfo makes the app see no connection, so the same onPageFinished
        // call now shows the network error view.
        shadowOf(cm).setActiveNetworkInfo(null);
        client().onPageFinished(activity.webView, AccountLoadTask.HOME_URL);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_network_error).getVisibility());
        // offline, a navigation asks the page to show its network alert
        assertFalse(client().shouldOverrideUrlLoading(activity.webView, request("https://m.shop.example/public/my.html")));
        assertEquals("javascript:mstApp.showNetworkAlert()", shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void intentUrlNoAppTakesShowsInstallDialogWhoseConfirmOpensMarket() {
        // With checkActivities on, starting an intent that no installed activity handles throws
        // ActivityNotFoundException, as on a device without that package. It is turned off again
        // so that the market intent below is only recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        client().shouldOverrideUrlLoading(activity.webView,
                request("intent://scan/#Intent;scheme=zxing;package=org.example.scanner;end"));
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.install_notification_message), message.getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        // Only the market scheme is checked, not the package that the URI names.
        assertEquals("market", market.getData().getScheme());
    }

    @Test
    public void alertMessageRunsTheFirstBridgeCommandAndConfirms() {
        // every message starts with the (hidden, here empty) bridge prefix; the first command wants a separator
        // after a key, and the hidden separator is found at 0, so nothing is stored
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Every preference is copied first, so the test can show that the alert changed no stored
        // value.
        Map<String, ?> before = new HashMap<>(prefs.getAll());
        WebCallbacks.Answer answer = new WebCallbacks.Answer();
        // A true result tells the WebView the app has handled the alert. Answer then shows that
        // the app confirmed it on its own, without opening a dialog.
        assertTrue(chrome().onJsAlert(activity.webView, AccountLoadTask.HOME_URL, "lastSeat=A12", answer.result));
        assertEquals(Boolean.TRUE, answer.confirmed);
        assertEquals(before, prefs.getAll());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void confirmMessageOpensCancelableAlertPopupWhoseButtonsConfirmOrCancel() {
        WebCallbacks.Answer ok = new WebCallbacks.Answer();
        // The confirm text goes into the app's own cancelable AlertDialog, and the positive button
        // must call confirm on the JsResult, which Answer records as TRUE.
        chrome().onJsConfirm(activity.webView, AccountLoadTask.HOME_URL, "Cancel this booking?", ok.result);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, ok.confirmed);

        // A new Answer and a new dialog keep the negative button's cancel apart from the earlier
        // confirm.
        WebCallbacks.Answer no = new WebCallbacks.Answer();
        chrome().onJsConfirm(activity.webView, AccountLoadTask.HOME_URL, "Cancel this booking?", no.result);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(no.result).wasCancelled()); // Robolectric's JsResult records cancel() itself
    }

    @Test
    public void fileChooserCancelsTheEarlierRequestAndStartsThePickerForResult() {
        List<Uri[]> earlier = new ArrayList<>();
        // The first chooser's callback is held until a second chooser arrives. It must then
        // receive null, which tells the WebView that request was dropped, before the new picker
        // starts.
        chrome().onShowFileChooser(activity.webView, earlier::add, null);
        chrome().onShowFileChooser(activity.webView, uris -> { }, null);
        assertEquals(1, earlier.size());
        assertNull(earlier.get(0));
        // The picker is started for a result, so the chosen files come back through
        // onActivityResult under this request code.
        assertEquals(10002, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // the choice comes back through FileChooserParams.parseResult, which needs a WebView provider Robolectric lacks
    }
}
