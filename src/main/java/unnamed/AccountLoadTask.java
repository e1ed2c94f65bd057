package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.AsyncTask;

import com.brametro.melonticket.MainActivity;

/**
 * The launch's auto-login step: reads the e-mail and token of the stored account off the main
 * thread, then loads the auto-login page with them, or the home page without one.
 */
public final class AccountLoadTask extends AsyncTask<Account, Void, String[]> {
    public static final String HOME_URL = "https://m.shop.example/public/index.html";
    public final MainActivity activity;
    public final NetworkState accountStore;

    public AccountLoadTask(MainActivity activity, NetworkState accountStore) {
        this.activity = activity;
        this.accountStore = accountStore;
    }

    @Override
    protected String[] doInBackground(Account... accounts) {
        AccountManager accountManager = (AccountManager) accountStore.accountManager;
        for (Account account : accounts) {
            String token = accountManager.peekAuthToken(account, StringTable.get(""));
            if (token != null && !token.isEmpty()) {
                return new String[]{ account.name, token };
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(String[] login) {
        if (activity.webView == null) {
            return;
        }
        // The auto-login address's own parts are not in the tree; only the e-mail and the stored
        // token are placed in it.
        activity.webView.loadUrl(login == null ? HOME_URL : "" + login[0] + "" + login[1] + "");
    }
}
