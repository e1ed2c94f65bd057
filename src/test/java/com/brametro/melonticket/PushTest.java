/*
 * Feeds the push listener service bundles of message data and new tokens under Robolectric, then
 * checks the notifications, activities and server registrations that result. Each test gets a
 * fresh local ticket server from setUp, closed in tearDown, so one test's recorded requests never
 * reach the next. receive turns alternating key and value strings into a RemoteMessage for a newly
 * set-up service. Token handling passes through RegistrationIntentService, which handleNewToken
 * runs by hand because Robolectric only records started services and does not run them.
 */
package com.brametro.melonticket;

import static com.brametro.melonticket.AppTestSupport.startServer;
import static com.brametro.melonticket.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Base64;
import android.widget.ImageView;
import android.widget.TextView;


import com.google.firebase.messaging.RemoteMessage;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.PushRoutes;
import unnamed.NetworkState;
import stubserver.TicketServer;

/** Push messages (J16, J17) and token registration (J18). Data keys are the app's hidden keys as they are. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    /**
     * Data keys that each message in these tests is built from; receive pairs every key with the
     * value after it.
     */
    private static final String POPUP_TYPE = "707d6c4f7d77", MESSAGE = "7f737b546d6d76", LINK = "6c7571",
            TARGET = "6a7d79", IMAGE = "757172757a6f";

    private final Application app = RuntimeEnvironment.getApplication();
    private TicketServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer(app);
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Arguments pair up as key, value, key, value, so an odd count throws
     * ArrayIndexOutOfBoundsException at the last key. Each call sets up a new service instance.
     */
    private MelonTicketFcmListenerService receive(String... data) {
        Bundle bundle = new Bundle();
        for (int i = 0; i < data.length; i += 2) bundle.putString(data[i], data[i + 1]);
        MelonTicketFcmListenerService service = Robolectric.setupService(MelonTicketFcmListenerService.class);
        service.onMessageReceived(new RemoteMessage(bundle));
        return service;
    }

    @Test
    public void type1PostsNotificationOpeningMainActivityWithTarget() {
        receive(POPUP_TYPE, "type1", MESSAGE, "Your ticket is ready", LINK, "IA", TARGET, "/mobileticket/list");

        List<Notification> posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Ticket1001", posted.get(0).getChannelId());
        // contentIntent is a PendingIntent, and its shadow returns the Intent it wraps, which is
        // what a tap would deliver.
        Intent tap = shadowOf(posted.get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("/mobileticket/list", tap.getStringExtra(TARGET));
    }

    @Test
    public void aLaterNotificationOpensItsOwnTarget() {
        receive(POPUP_TYPE, "type1", MESSAGE, "First", LINK, "IA", TARGET, "/mobileticket/list");
        receive(POPUP_TYPE, "type1", MESSAGE, "Second", LINK, "IA", TARGET, "/mobileticket/detail");

        // The notification is looked up by id 0, so the second message is expected to replace the
        // first under that id, and its PendingIntent must carry the new target, not the first
        // message's extras.
        Notification shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        assertEquals("/mobileticket/detail", shadowOf(shown.contentIntent).getSavedIntent().getStringExtra(TARGET));
    }

    @Test
    public void type3ShowsPopupWhoseConfirmOpensTarget() throws Exception {
        BufferedImage image = new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        server.route("GET", "/popup.png", request -> png.toByteArray());

        receive(POPUP_TYPE, "type3", MESSAGE, "Doors open at 7", IMAGE, server.url() + "/popup.png",
                LINK, "OA", TARGET, "https://example.org/notice");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(PushPopupActivity.class.getName(), started.getComponent().getClassName());

        PushPopupActivity popup = Robolectric.buildActivity(PushPopupActivity.class, started).setup().get();
        assertEquals("Doors open at 7", ((TextView) popup.findViewById(R.id.push_message)).getText().toString());
        ImageView img = popup.findViewById(R.id.img);
        // The image is fetched asynchronously, so the test polls for a drawable before checking
        // that the server saw the GET.
        waitUntil(() -> img.getDrawable() != null);
        assertTrue(server.requests.contains("GET /popup.png"));

        // With link OA, confirm must finish the popup and hand the target to an ACTION_VIEW
        // intent.
        popup.findViewById(R.id.btn_confirm).performClick();
        assertTrue(popup.isFinishing());
        Intent opened = shadowOf(popup).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.org/notice", opened.getDataString());
    }

    @Test
    public void newTokenRegistersDeviceOnlyWithMemberKey() {
        // Robolectric's Settings.Secure can be written, so the device id is fixed here, and the
        // registration is looked up by the Base64 of its bytes with no line wrapping.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-7");
        String deviceId = Base64.encodeToString("device-7".getBytes(), Base64.NO_WRAP);

        // No member key has been logged yet, so handling a token must send nothing to the server.
        handleNewToken("token-1");
        assertTrue(server.requests.isEmpty());

        // Logging the member key makes the next token registrable, and the same key is read back
        // from the stored registration.
        NetworkState.logEvent(app, "717978426d7149626c", "1001");
        handleNewToken("token-2");
        Map<String, String> registration = PushRoutes.registrations(server).get(deviceId);
        assertEquals("token-2", registration.get("787963496b6656687e6970"));
        assertEquals("1001", registration.get("717978426d7149626c"));
        // the package's version, under its hidden name
        assertEquals("1.7.1", registration.get("7d6c65766d71"));
    }

    /**
     * onNewToken only starts RegistrationIntentService. The started intent is taken from the
     * application shadow, its target is checked, and it is run synchronously through
     * onHandleIntent so the registration has finished before the caller asserts.
     */
    private void handleNewToken(String token) {
        Robolectric.setupService(MelonTicketFcmListenerService.class).onNewToken(token);
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(RegistrationIntentService.class.getName(), intent.getComponent().getClassName());
        Robolectric.buildIntentService(RegistrationIntentService.class, intent).create().get().onHandleIntent(intent);
    }
}
