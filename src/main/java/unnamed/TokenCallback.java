/*
 * Callback for an OAuth token result whose two index branches behave identically. It reads the
 * owner's listener at call time and reports any error to it. On a token with no error, it requests
 * access-token info from the user client and passes the reply to a TokenRequestCallback built from
 * the listener, the stored token and the listener's owner. With no listener, or with both
 * arguments null, it does nothing and returns null.
 */
package unnamed;

import com.kakao.sdk.auth.model.OAuthToken;


import kotlin.jvm.functions.Function2;

public final class TokenCallback implements Function2 {
    public final int index;
    public final TokenOwner owner;

    public TokenCallback(TokenOwner owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object oAuthToken, Object throwable) {
        switch (index) {
            case 0:
                OAuthToken token = (OAuthToken) oAuthToken;
                Throwable error = (Throwable) throwable;
                AuthResultListener listener = this.owner.listener;
                // The listener is read when the callback fires, so if it has been cleared by then
                // the result is dropped.
                if (listener != null) {
                    // An error takes precedence even when a token is also supplied.
                    if (error != null) {
                        listener.onError(error);
                    } else if (token != null) {
                        // The token argument is only checked for null. The request uses the token
                        // held in the TokenStore's storage instead.
                        OAuthToken tokens = TokenStore.getInstance().manager.provider.storage.token;
                        UserClient client = ClientProvider.userClient();
                        TokenOwner tokenOwner = (TokenOwner) listener.owner;
                        TokenRequestCallback requestCallback = new TokenRequestCallback(listener, tokens, tokenOwner);
                        // The call is enqueued, so the reply reaches requestCallback through
                        // CallbackAdapter rather than within this invoke.
                        client.api.accessTokenInfo().enqueue(new CallbackAdapter(requestCallback));
                    }
                }
                return null;
            default:
                OAuthToken defaultToken = (OAuthToken) oAuthToken;
                Throwable defaultError = (Throwable) throwable;
                AuthResultListener listener1 = this.owner.listener;
                if (listener1 != null) {
                    if (defaultError != null) {
                        listener1.onError(defaultError);
                    } else if (defaultToken != null) {
                        OAuthToken tokens = TokenStore.getInstance().manager.provider.storage.token;
                        UserClient client = ClientProvider.userClient();
                        TokenOwner tokenOwner = (TokenOwner) listener1.owner;
                        TokenRequestCallback requestCallback = new TokenRequestCallback(listener1, tokens, tokenOwner);
                        client.api.accessTokenInfo().enqueue(new CallbackAdapter(requestCallback));
                    }
                }
                return null;
        }
    }
}
