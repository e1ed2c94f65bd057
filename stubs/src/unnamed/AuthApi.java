package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Stand-in for the Kakao SDK's auth API client (the sign-in SDK is not served). */
public final class AuthApi {
    public static final Lazy<AuthApi> lazyInstance = LazyKt.lazy(AuthApi::new);
}
