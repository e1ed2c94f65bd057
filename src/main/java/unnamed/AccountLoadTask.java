package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.AsyncTask;

import com.brametro.melonticket.MainActivity;

/**
 * The launch's auto-login step: reads the e-mail and token of the stored account off the main
 * thread, then loads the auto-login page with them; with no stored token the launch goes on to
 * the home page.
 */
public final class AccountLoadTask extends AsyncTask<Account, Void, String[]> {
    public final MainActivity activity;
    public final AccountHelper helper;

    public AccountLoadTask(MainActivity activity, AccountHelper helper) {
        this.activity = activity;
        this.helper = helper;
    }

    @Override
    protected final String[] doInBackground(Account... accounts) {
        AccountManager accountManager = (AccountManager) helper.service;
        for (Account account : accounts) {
            String token = accountManager.peekAuthToken(account, StringTable.get(""));
            if (token != null && !token.isEmpty()) {
                return new String[]{ account.name, token };
            }
        }
        return null;
    }

    @Override
    protected final void onPostExecute(String[] login) {
        if (login != null) {
            // The auto-login address's own parts are not in the tree; only the e-mail and the
            // stored token are placed in it.
            String loadUrl = "" + login[0] + "" + login[1] + "";
            MainActivity.getWebView(activity).loadUrl(loadUrl);
        } else if (activity.ticketJobManager != null) {
            activity.ticketJobManager.sendGoHomeJob();
        }
    }
}
