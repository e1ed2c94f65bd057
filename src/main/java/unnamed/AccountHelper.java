package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

/**
 * The app's accounts on the device: its AccountManager and the stored account of an e-mail.
 * The int given with the context is the id of this helper among merged helpers (29); it chooses
 * nothing here.
 */
public final class AccountHelper {
    public final Object service;

    public AccountHelper(Context context, int id) {
        this.service = AccountManager.get(context);
    }

    /** The app's account stored under this e-mail, or null. */
    public final Account getAccount(String email) {
        for (Account account : ((AccountManager) service).getAccountsByType(StringTable.get(""))) {
            if (account.name.equals(email)) {
                return account;
            }
        }
        return null;
    }
}
