package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.AsyncTask;

/**
 * Background account work for the page's commands. Type 0: forgets the stored account (and with
 * it the auto-login token) of each e-mail given.
 */
public final class RequestTask extends AsyncTask<String, Void, Void> {
    public final NetworkState helper;
    public final int type;

    public RequestTask(NetworkState helper, int type) {
        this.helper = helper;
        this.type = type;
    }

    @Override
    protected final Void doInBackground(String... emails) {
        AccountManager accountManager = (AccountManager) helper.accountManager;
        for (String email : emails) {
            Account account = helper.getAccount(email);
            if (account != null) {
                accountManager.removeAccountExplicitly(account);
            }
        }
        return null;
    }
}
