/*
 * Each test hands a TokenCallback either a token or an error and records in order what the owner's
 * listener receives. The success path reports the token kept in the shared token store, not the
 * one it is handed. That stored token is cleared after each test, so no test starts with one left
 * over.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.kakao.sdk.auth.model.OAuthToken;
import com.kakao.sdk.user.model.AccessTokenInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** J37: the Kakao login callback asks for the session token's info and reports to the owner's listener. */
@RunWith(RobolectricTestRunner.class)
public class KakaoTokenInfoTest {
    /**
     * Holds listener output in arrival order: on success, the token and then the info's value; on
     * error, only the throwable.
     */
    private final List<Object> results = new ArrayList<>();
    private final TokenOwner owner = new TokenOwner();

    @After
    public void clearToken() {
        TokenStore.getInstance().manager.provider.storage.token = null;
    }

    private void listen() {
        owner.listener = new AuthResultListener(owner) {
            @Override public void onError(Throwable error) { results.add(error); }
            @Override public void onSuccess(OAuthToken token, AccessTokenInfo info) { results.add(token); results.add(info.a()); }
        };
    }

    @Test
    public void loginTokenLeadsToTokenInfo_errorGoesToOnError() {
        listen();
        OAuthToken session = new OAuthToken("session");
        // This stored session token is what success reports. The assertSame at 141 proves it is
        // this object and not the "login" token passed to invoke.
        TokenStore.getInstance().manager.provider.storage.token = session;
        // The info that reaches onSuccess carries back this id, which is checked at results index
        // 1.
        ClientProvider.userClient().userId = 42L;
        new TokenCallback(owner, 0).invoke(new OAuthToken("login"), null);
        // Success is delivered through the main looper, so the looper must be idled before results
        // is read. The error case at 146 is checked without idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(session, results.get(0));
        assertEquals(42L, results.get(1));

        // Emptied so that the error case's list holds only its own entry.
        results.clear();
        IllegalStateException cancelled = new IllegalStateException("cancelled");
        new TokenCallback(owner, 1).invoke(null, cancelled);
        assertEquals(List.of(cancelled), results);
    }
}
