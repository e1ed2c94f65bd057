package unnamed;

import com.kakao.sdk.auth.model.OAuthToken;
import com.kakao.sdk.user.model.AccessTokenInfo;

import kotlin.Lazy;
import kotlin.LazyKt;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Stand-in for the Kakao SDK's user API client (the Kakao SDK is a sign-in service and is not
 * served; the app reaches it under this name). Its api answers from the stand-in token store:
 * a stored token belongs to the user {@link #userId}; with no token the answer is 401.
 */
public final class UserClient {
    public static final Lazy lazyInstance = LazyKt.lazy(UserClient::new);

    /** The Kakao user the stored token belongs to. */
    public long userId = 1L;

    public final Api api = new Api();

    public final class Api {
        public final Call<Long> logout() {
            return new LocalCall<>(() -> answer(userId));
        }

        public final Call<AccessTokenInfo> accessTokenInfo() {
            return new LocalCall<>(() -> answer(new AccessTokenInfo(userId)));
        }
    }

    private static <T> Response<T> answer(T body) {
        OAuthToken token = TokenStore.getInstance().manager.provider.storage.token;
        if (token == null) {
            return Response.error(401, ResponseBody.create("{\"code\":-401}", MediaType.get("application/json")));
        }
        return Response.success(body);
    }
}
