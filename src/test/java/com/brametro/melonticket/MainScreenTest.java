/*
 * Tests MainActivity after launch against a TicketServer started before each test. It covers
 * WebView settings, back handling, recovery from a failed version check by retry or by a network
 * callback, pages opened from push and view intents, and the effects of results returned by other
 * screens. Most tests use waitUntil until the WebView's last loaded URL reaches the expected page,
 * because the app's work runs on its own threads and the main looper has to be run in between.
 * tearDown relies on every test having set controller, which each one does through launch or
 * directly.
 */
package com.brametro.melonticket;

import static com.brametro.melonticket.AppTestSupport.startServer;
import static com.brametro.melonticket.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stubserver.TicketServer;
import unnamed.AccountLoadTask;

/** The main screen's own jobs (J10, J11, J12, returned results), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private static final String PAGE = "https://m.shop.example/public/concert/42";
    private TicketServer server;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = startServer(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        controller.get().finish();
        server.close();
    }

    private MainActivity launch() {
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup();
        return controller.get();
    }

    private static String loaded(MainActivity activity) {
        // Reads the URL most recently passed to the WebView, which also includes javascript: URLs,
        // as the results test relies on.
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    private MainActivity launchHome() {
        MainActivity activity = launch();
        waitUntil(() -> AccountLoadTask.HOME_URL.equals(loaded(activity)));
        return activity;
    }

    @Test
    public void securePagesLoadNoPlainHttpContent() {
        // MIXED_CONTENT_NEVER_ALLOW stops a page loaded over HTTPS from loading any HTTP
        // resources.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, launch().webView.getSettings().getMixedContentMode());
    }

    @Test
    public void backGoesBackInThePageThenWarnsThenFinishes() {
        MainActivity activity = launch();
        // While the page has history, back goes back in the page once and the activity stays open.
        shadowOf(activity.webView).setCanGoBack(true);
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());

        shadowOf(activity.webView).setCanGoBack(false);
        // With no history, the first back only shows the warning toast, and the next back finishes
        // the activity.
        activity.getOnBackPressedDispatcher().onBackPressed();
        TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.tvSample);
        assertEquals(activity.getString(R.string.backpressed_message), text.getText().toString());
        assertFalse(activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void retryAfterFailedVersionCheckMovesOn() {
        server.failStatus = 500;
        MainActivity activity = launch();
        View error = activity.findViewById(R.id.view_network_error);
        waitUntil(() -> error.getVisibility() == View.VISIBLE);

        // Clearing failStatus lets the server answer normally. The retry's version check then
        // succeeds and the error view becomes INVISIBLE, not GONE.
        server.failStatus = 0;
        activity.findViewById(R.id.btn_retry).performClick();
        waitUntil(() -> AccountLoadTask.HOME_URL.equals(loaded(activity)));
        assertEquals(View.INVISIBLE, error.getVisibility());
    }

    @Test
    public void networksReturnAfterAFailedLaunchLoadsHomeAndItsLossShowsTheErrorView() {
        server.failStatus = 500;
        MainActivity activity = launch();
        View error = activity.findViewById(R.id.view_network_error);
        waitUntil(() -> error.getVisibility() == View.VISIBLE);

        server.failStatus = 0;
        ConnectivityManager cm = activity.getSystemService(ConnectivityManager.class);
        // Confirms the activity registered its callback with ConnectivityManager before the test
        // calls the callback directly.
        assertTrue(shadowOf(cm).getNetworkCallbacks().contains(activity.networkCallback));
        // A network becoming available after a failed launch reruns the launch through to the home
        // page.
        activity.networkCallback.onAvailable(null);
        waitUntil(() -> AccountLoadTask.HOME_URL.equals(loaded(activity)));
        assertEquals(View.INVISIBLE, error.getVisibility());

        // Losing the network again brings the error view back.
        activity.networkCallback.onLost(null);
        waitUntil(() -> error.getVisibility() == View.VISIBLE);
    }

    @Test
    public void pushTargetAtStartAndViewIntentOnReentryLoadTheirPages() {
        // the push notification's tap starting the app: the target under the push code's key
        String pushPage = PAGE + "/notice";
        // Starting with a push target extra, home loads first. Only when onPageFinished reports
        // home does the pushed page load, and pendingIntent is then cleared.
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("6a7d79", pushPage)).setup();
        MainActivity activity = controller.get();
        waitUntil(() -> AccountLoadTask.HOME_URL.equals(loaded(activity)));
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, AccountLoadTask.HOME_URL);
        waitUntil(() -> pushPage.equals(loaded(activity)));
        assertNull(activity.pendingIntent);

        // A plain launcher intent on reentry leaves nothing pending. A VIEW intent then loads its
        // data URI.
        controller.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        assertNull(activity.pendingIntent);
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(PAGE)));
        waitUntil(() -> PAGE.equals(loaded(activity)));
    }

    @Test
    public void returnedResultsEndInTheirEffects() {
        MainActivity activity = launchHome();
        // the popup's result extra and the join-complete value are hidden keys: both "" here
        activity.onActivityResult(10001, Activity.RESULT_OK, new Intent().putExtra("", ""));
        assertTrue(activity.joined);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("", false));
        assertEquals("javascript:joinCompleteProc()", loaded(activity));

        // Under the same request code, any other string in that extra is loaded as a page.
        activity.onActivityResult(10001, Activity.RESULT_OK, new Intent().putExtra("", PAGE));
        assertEquals(PAGE, loaded(activity));

        // Request code 10003 loads the site's index page and needs no data intent.
        activity.onActivityResult(10003, Activity.RESULT_OK, null);
        assertTrue(loaded(activity).endsWith("/public/index.html"));

        // Request code 10004 reloads the current page exactly once.
        activity.onActivityResult(10004, Activity.RESULT_OK, null);
        assertEquals(1, shadowOf(activity.webView).getReloadInvocations());
    }
}
