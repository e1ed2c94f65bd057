package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.AsyncTask;

/** Looks up the stored token of the account with the given e-mail, off the main thread. */
public final class RequestTask extends AsyncTask<String, Void, String> {
    public final NetworkState accounts;
    public final int mode;

    public RequestTask(NetworkState accounts, int mode) {
        this.accounts = accounts;
        this.mode = mode;
    }

    @Override
    protected String doInBackground(String... emails) {
        Account account = accounts.getAccount(emails[0]);
        return account == null ? null : ((AccountManager) accounts.accountManager).peekAuthToken(account, StringTable.get(""));
    }
}
