/*
 * Checks the app's launch against a TicketServer that setUp starts fresh for each test and sets as
 * the API host. It covers what process start stores, how lifecycle callbacks become tracker logs,
 * and how each outcome of the version check (update required, current version, server error) shows
 * on screen. launch builds MainActivity from a launcher intent and keeps its controller. tearDown
 * finishes that activity and closes the server so no state carries into the next test.
 */
package com.brametro.melonticket;

import static com.brametro.melonticket.AppTestSupport.startServer;
import static com.brametro.melonticket.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.Button;
import androidx.core.graphics.ColorUtils;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import java.util.Arrays;
import java.util.UUID;
import org.robolectric.annotation.GraphicsMode;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.TicketServer;
import unnamed.AccountLoadTask;
import unnamed.AppLifecycleTracker;
import unnamed.LoginHolder;
import unnamed.TiaraLog;
import unnamed.TrackerCore;
import unnamed.TrackerHolder;

/** J1 and J2: the process start, and the launch's version check against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private TicketServer server;
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = startServer(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // controller stays null in tests that never call launch, such as the process-start and
        // lifecycle tests.
        if (controller != null) {
            controller.get().finish();
        }
        server.close();
    }

    private MainActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup() runs create, start and resume, so the version check is already under way when
        // the activity is returned.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return controller.get();
    }

    @Test
    public void processStartStoresVersionCodeAndTrackerIds() throws Exception {
        GlobalApplication app = (GlobalApplication) RuntimeEnvironment.getApplication();
        // -1 is the default for a missing key, so the assertion also fails when the version code
        // was never written.
        assertEquals(60L, PreferenceManager.getDefaultSharedPreferences(app).getLong("KEY_VERSION_CODE", -1));
        assertNotNull(TrackerCore.readValue(app, "tuid"));
        assertNotNull(TrackerCore.readValue(app, "uuid"));
        assertNotNull(TrackerCore.readValue(app, "install_date"));
        assertEquals("1.7.1", TrackerHolder.instance.config.appVersion);
        // requestedPermissions comes from the app's manifest, so this checks that the
        // advertising-id permission is declared.
        assertTrue(Arrays.asList(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS)
                .requestedPermissions).contains("com.google.android.gms.permission.AD_ID"));
        // the start hands this device's advertising id to the tracker
        String deviceId = AdvertisingIdClient.getAdvertisingIdInfo(app).getId();
        // The tracker receives the id on another thread, so the test polls for it instead of
        // asserting right away.
        waitUntil(() -> deviceId.equals(TrackerHolder.instance.config.adid));
        // Parsing and printing back gives the same string only for a canonical lowercase UUID. An
        // uppercase id, for example, would fail here.
        assertEquals(deviceId, UUID.fromString(deviceId).toString());
        assertFalse(TrackerHolder.instance.config.limitAdTracking);
    }

    @Test
    public void returningToTheForegroundOnTheSamePageSendsLaunchAgain() {
        // a tracker with app lifecycle tracking on, as the analytics SDK keeps it
        LoginHolder holder = new LoginHolder();
        // Switching on trackAppLifecycle and registering the holder under the key app makes the
        // lifecycle tracker log for it. The finally block removes the holder, so later tests see
        // the shared TrackerHolder as before.
        holder.settings.trackAppLifecycle = true;
        TrackerHolder.instance.trackers.put("app", holder);
        // sent is static and shared, so it is cleared first to hold only this test's logs.
        TiaraLog.sent.clear();
        try {
            AppLifecycleTracker tracker = new AppLifecycleTracker(TrackerHolder.instance);
            // get() without setup() gives an activity that has not been created. The lifecycle
            // callbacks are then driven by hand on the tracker.
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
            // Two rounds of resume, pause and stop must produce launch, end, launch, end. Coming
            // back to the foreground logs a launch each time, not once per process.
            for (int i = 0; i < 2; i++) {
                tracker.onActivityResumed(activity);
                tracker.onActivityPaused(activity);
                tracker.onActivityStopped(activity);
            }
            assertEquals(Arrays.asList("앱실행", "앱종료", "앱실행", "앱종료"), TiaraLog.sent);
        } finally {
            TrackerHolder.instance.trackers.remove("app");
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void updateRequiredShowsTheBlockingDialogWithAReadableButton() {
        // A minimum version above the app's own makes the server's answer demand an update.
        server.minimumVersion = "2.0.0";
        launch();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog must not be cancelable, so back or a tap outside cannot get past the update.
        assertFalse(shadowOf(dialog).isCancelable());

        // as drawn: some pixel of the OK button stands out clearly from the dialog behind it
        shadowOf(Looper.getMainLooper()).idle();
        View window = dialog.getWindow().getDecorView();
        // Draws the dialog window into a bitmap so colors are read as rendered. The NATIVE
        // graphics mode on this test is what makes the drawing produce real pixels.
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        int[] at = new int[2];
        ok.getLocationInWindow(at);
        // The pixel at the button's top-left corner is taken as the background the button sits on.
        int background = shot.getPixel(at[0], at[1]);
        double contrast = 0;
        for (int x = at[0]; x < at[0] + ok.getWidth(); x++) {
            for (int y = at[1]; y < at[1] + ok.getHeight(); y++) {
                // Keeps the highest contrast of any button pixel against that background. 4.5 is
                // the WCAG minimum for normal text, so it is enough for the label alone to stand
                // out that far.
                contrast = Math.max(contrast, ColorUtils.calculateContrast(shot.getPixel(x, y), background));
            }
        }
        assertTrue("contrast " + contrast, contrast >= 4.5);
    }

    @Test
    public void currentVersionMovesOnToTheAutoLoginStep() {
        MainActivity activity = launch();
        waitUntil(() -> AccountLoadTask.HOME_URL.equals(shadowOf(activity.webView).getLastLoadedUrl()));
        // When the home URL has been requested, the splash still covers the screen.
        assertEquals(View.VISIBLE, activity.splashView.getVisibility());
    }

    @Test
    public void serverErrorShowsTheNetworkErrorView() {
        // Making the server answer 500 makes the version check fail.
        server.failStatus = 500;
        MainActivity activity = launch();
        waitUntil(() -> activity.findViewById(R.id.view_network_error).getVisibility() == View.VISIBLE);
        // The splash is hidden so it does not cover the error view.
        assertEquals(View.GONE, activity.splashView.getVisibility());
    }
}
