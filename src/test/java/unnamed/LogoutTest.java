package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brametro.melonticket.GlobalApplication;
import com.brametro.melonticket.MainActivity;
import com.kakao.sdk.auth.model.OAuthToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J13: logout with a stored Kakao token goes through the SDK's logout and ends in LogoutResultHandler. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    @Test
    public void logoutClearsTheTokenThenLeavingEmptiesTheMemberCacheAndReloads() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
        activity.ticketJobManager.Stop(); // the launch steps play no part here
        MainActivity.logout(activity, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(MainActivity.getWebView(activity)).getReloadInvocations());

        TokenStore.getInstance().manager.provider.storage.token = new OAuthToken("kakao");
        GlobalApplication.saveMemberBundle("member", "secret", "extra");
        MainActivity.logout(activity, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(TokenStore.getInstance().manager.provider.storage.token);
        assertNull(GlobalApplication.getCachedString(StringTable.get("")));
        assertEquals(1, shadowOf(MainActivity.getWebView(activity)).getReloadInvocations());
    }
}
