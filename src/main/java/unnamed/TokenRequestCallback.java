package unnamed;

import com.kakao.sdk.auth.model.OAuthToken;
import com.kakao.sdk.user.model.AccessTokenInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The access-token-info answer after a Kakao login: an error goes to the listener's onError,
 * otherwise the session token and its information go to onSuccess.
 */
public final class TokenRequestCallback implements Function2<AccessTokenInfo, Throwable, Unit> {
    public final AuthResultListener listener;
    public final OAuthToken token;
    public final TokenOwner owner;

    public TokenRequestCallback(AuthResultListener listener, OAuthToken token, TokenOwner owner) {
        this.listener = listener;
        this.token = token;
        this.owner = owner;
    }

    @Override
    public final Unit invoke(AccessTokenInfo info, Throwable error) {
        if (error != null) {
            listener.onError(error);
        } else {
            listener.onSuccess(token, info);
        }
        return Unit.INSTANCE;
    }
}
