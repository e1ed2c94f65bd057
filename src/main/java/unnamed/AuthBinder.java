/*
 * Answers the system's requests for the app's account type. Adding, confirming and updating
 * credentials return null, and editProperties throws. getAuthToken returns the token already
 * stored for the account, with the account's name and type, without prompting anyone. hasFeatures
 * reports no feature, and the token label is null.
 */
package unnamed;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.os.Bundle;

/**
 * The authenticator of the app's account type. Accounts are added by the app itself (the page
 * hands over an e-mail and a token); the authenticator hands out the token stored with them.
 */
public final class AuthBinder extends AbstractAccountAuthenticator {
    public final Context context;

    public AuthBinder(Context context) {
        super(context);
        // Kept so getAuthToken can reach the AccountManager for this context.
        this.context = context;
    }

    @Override
    public final Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                                   String[] requiredFeatures, Bundle options) {
        return null;
    }

    @Override
    public final Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        return null;
    }

    @Override
    public final Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                     Bundle options) {
        Bundle result = new Bundle();
        result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
        result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
        // peekAuthToken reads only the stored token and never asks the user. When nothing is
        // stored for that token type, the bundle carries a null token.
        result.putString(AccountManager.KEY_AUTHTOKEN, AccountManager.get(context).peekAuthToken(account, authTokenType));
        return result;
    }

    @Override
    public final String getAuthTokenLabel(String authTokenType) {
        return null;
    }

    @Override
    public final Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType,
                                          Bundle options) {
        return null;
    }

    @Override
    public final Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        Bundle result = new Bundle();
        // Every feature query answers false, whatever features are asked for.
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return result;
    }
}
