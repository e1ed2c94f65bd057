package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** Stand-in for the Kakao SDK's session check (the sign-in SDK is not served): reports whether a token is held. */
public final class SessionRequest {
    public ResultCallback listener;

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    public void execute(CoroutineScope scope) {
        if (listener != null) {
            listener.onResult(TokenStore.getInstance().manager.provider.storage.token != null);
        }
    }
}
