package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;

import com.brametro.melon.login.AuthenticationService;
import com.brametro.melonticket.AppTestSupport;
import com.brametro.melonticket.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.TicketServer;

/** J14: the authenticator service hands out AuthBinder; a stored account's token leads to the auto-login load. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

    @Test
    public void bindingGivesTheAuthenticator_storedAccountLoadsAutoLogin() throws Exception {
        AuthenticationService service = Robolectric.buildService(AuthenticationService.class).create().get();
        assertSame(service.binder.getIBinder(), service.onBind(new Intent("android.accounts.AccountAuthenticator")));

        try (TicketServer server = AppTestSupport.startServer(RuntimeEnvironment.getApplication())) {
            server.failStatus = 500; // the launch stops at its version check
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().get();
            NetworkState accounts = new NetworkState(activity, 29);
            // Stored as the page's store-account command stores it (token under the code's token key);
            // the code's account type is hidden and empty, which no Account accepts, so one is named here.
            Account account = new Account("fan@example.org", "test.account");
            AccountManager accountManager = (AccountManager) accounts.accountManager;
            accountManager.addAccountExplicitly(account, "", null);
            accountManager.setAuthToken(account, StringTable.get(""), "cipher");

            new AccountLoadTask(activity, accounts).executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, account).get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("fan@example.orgcipher", shadowOf(activity.webView).getLastLoadedUrl());
        }
    }
}
