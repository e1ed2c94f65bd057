package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.AsyncTask;

import com.brametro.melonticket.MainActivity;

/** Reads the stored account's token off the main thread, then loads the auto-login page, or the home page without one. */
public final class AccountLoadTask extends AsyncTask<Account, Void, String> {
    public static final String HOME_URL = "https://m.shop.example/public/index.html";
    public final MainActivity activity;
    public final AccountHelper auth;

    public AccountLoadTask(MainActivity activity, AccountHelper auth) {
        this.activity = activity;
        this.auth = auth;
    }

    @Override
    protected String doInBackground(Account... accounts) {
        if (accounts == null || accounts.length == 0) {
            return null;
        }
        return ((AccountManager) auth.service).peekAuthToken(accounts[0], StringTable.get(""));
    }

    @Override
    protected void onPostExecute(String token) {
        if (activity.webView == null) {
            return;
        }
        activity.webView.loadUrl(token == null || token.isEmpty() ? HOME_URL : StringTable.get("") + token);
    }
}
