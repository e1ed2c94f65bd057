package unnamed;

import android.accounts.AccountManager;
import android.content.Context;

/** The account store for the app's account type. */
public final class AccountHelper {
    public final Object service;

    public AccountHelper(Context context, int kind) {
        this.service = AccountManager.get(context);
    }
}
