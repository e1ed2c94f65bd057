package unnamed;

import com.kakao.sdk.auth.model.OAuthToken;
import com.kakao.sdk.user.model.AccessTokenInfo;

/**
 * Gets the outcome of a Kakao login started by its owner: an error, or the session token with
 * the server's information on it.
 */
public abstract class AuthResultListener {
    public final Object owner;

    public AuthResultListener(Object owner) {
        this.owner = owner;
    }

    public abstract void onError(Throwable error);

    public abstract void onSuccess(OAuthToken token, AccessTokenInfo info);
}
