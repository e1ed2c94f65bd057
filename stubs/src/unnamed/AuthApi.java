package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Stand-in for the Kakao SDK's auth API client (not served; the app reaches it under this name).
 * The app only touches its lazy instance before reading the token store.
 */
public final class AuthApi {
    public static final Lazy lazyInstance = LazyKt.lazy(AuthApi::new);
}
