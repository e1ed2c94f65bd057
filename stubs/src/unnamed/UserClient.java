package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Stand-in for the Kakao SDK's user API client (the sign-in SDK is not served). */
public final class UserClient {
    /** A call of the user API. */
    public static final class Request {
        public void enqueue(LogoutCallbackAdapter callback) {
            callback.onResponse();
        }
    }

    public static final class Api {
        public int logoutCalls;

        public Request logout() {
            logoutCalls++;
            return new Request();
        }
    }

    public static final Lazy<UserClient> lazyInstance = LazyKt.lazy(UserClient::new);
    public final Api api = new Api();
}
