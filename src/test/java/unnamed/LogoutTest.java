package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brametro.melonticket.AppTestSupport;
import com.brametro.melonticket.GlobalApplication;
import com.brametro.melonticket.MainActivity;
import com.kakao.sdk.auth.model.OAuthToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.TicketServer;

/** J13: logout with a stored Kakao token goes through the SDK's logout and ends in LogoutResultHandler. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void logoutClearsTheTokenThenLeavingEmptiesTheMemberCacheAndReloads() throws Exception {
        try (TicketServer server = AppTestSupport.startServer(RuntimeEnvironment.getApplication())) {
            server.failStatus = 500; // the launch stops at its version check
            logOut(Robolectric.buildActivity(MainActivity.class).create().get());
        }
    }

    private static void logOut(MainActivity activity) {
        MainActivity.logout(activity, true);
        shadowOf(Looper.getMainLooper()).idle();
        // No reload yet: with no token stored here, this logout does not reach the reload step.
        assertEquals(0, shadowOf(MainActivity.getWebView(activity)).getReloadInvocations());

        // Storing a token is what sends the next logout through the SDK's logout path.
        TokenStore.getInstance().manager.provider.storage.token = new OAuthToken("kakao");
        GlobalApplication.saveMemberBundle("member", "secret", "extra");
        // Confirms the bundle's third value is cached before logout, so the null at 195 shows that
        // logout removed it.
        assertEquals("extra", GlobalApplication.getCachedString(StringTable.get("")));
        MainActivity.logout(activity, true);
        shadowOf(Looper.getMainLooper()).idle();
        // Read after idling, because the token and cache are cleared in work posted to the main
        // looper.
        assertNull(TokenStore.getInstance().manager.provider.storage.token);
        assertNull(GlobalApplication.getCachedString(StringTable.get("")));
        // The reload count is cumulative. The first logout added none, so 1 means only the
        // token-backed logout reloaded.
        assertEquals(1, shadowOf(MainActivity.getWebView(activity)).getReloadInvocations());
    }
}
