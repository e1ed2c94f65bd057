package com.brametro.melonticket;

import static com.brametro.melonticket.AppTestSupport.startServer;
import static com.brametro.melonticket.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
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
import unnamed.TrackerCore;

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
        if (controller != null) {
            controller.get().finish();
        }
        server.close();
    }

    private MainActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        return controller.get();
    }

    @Test
    public void processStartStoresVersionCodeAndTrackerIds() {
        GlobalApplication app = (GlobalApplication) RuntimeEnvironment.getApplication();
        assertEquals(60L, PreferenceManager.getDefaultSharedPreferences(app).getLong("KEY_VERSION_CODE", -1));
        assertNotNull(TrackerCore.readValue(app, "tuid"));
        assertNotNull(TrackerCore.readValue(app, "uuid"));
        assertNotNull(TrackerCore.readValue(app, "install_date"));
    }

    @Test
    public void updateRequiredShowsTheBlockingDialog() {
        server.minimumVersion = "2.0.0";
        launch();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void currentVersionMovesOnToTheAutoLoginStep() {
        MainActivity activity = launch();
        waitUntil(() -> AccountLoadTask.HOME_URL.equals(shadowOf(activity.webView).getLastLoadedUrl()));
        assertEquals(View.VISIBLE, activity.splashView.getVisibility());
    }

    @Test
    public void serverErrorShowsTheNetworkErrorView() {
        server.failStatus = 500;
        MainActivity activity = launch();
        waitUntil(() -> activity.findViewById(R.id.view_network_error).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.splashView.getVisibility());
    }
}
