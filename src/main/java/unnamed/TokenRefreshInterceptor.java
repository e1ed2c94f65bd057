/*
 * Adds the stored token to each outgoing request. When the server answers with an error whose
 * cause decodes to InvalidToken, it gets a newer token and repeats the request once. The response
 * body is read into a string and replaced with a copy, so it can be parsed here and still be read
 * by the caller. The refresh step runs under the interceptor's lock, so concurrent requests that
 * fail together refresh only once.
 */
package unnamed;

import com.kakao.sdk.auth.model.OAuthToken;
import com.kakao.sdk.common.model.ApiError;
import com.kakao.sdk.common.model.ApiErrorCause;
import com.kakao.sdk.common.model.ApiErrorResponse;
import com.kakao.sdk.common.model.ClientError;
import com.kakao.sdk.common.model.ClientErrorCause;

public final class TokenRefreshInterceptor implements Interceptor {
    public final TokenManagerProvider tokenStore;
    public final TokenRefresher tokenRefresher;

    public TokenRefreshInterceptor() {
        TokenManagerProvider tokenManagerProvider = (TokenManagerProvider) TokenManagerProvider.instanceLazy.getValue();
        TokenRefresher tokenRefresher = (TokenRefresher) TokenRefresher.instanceLazy.getValue();
        tokenManagerProvider.getClass();
        tokenRefresher.getClass();
        this.tokenStore = tokenManagerProvider;
        this.tokenRefresher = tokenRefresher;
    }

    @Override
    public final Response intercept(Chain chain) {
        Object obj;
        ApiErrorCause cause = null;
        OAuthToken oAuthToken = this.tokenStore.manager.token;
        String accessToken = oAuthToken != null ? oAuthToken.b() : null;
        // Without a stored token the request is never sent; a TokenException wrapping
        // TokenNotFound is thrown instead.
        if (accessToken == null) {
            throw new TokenException(new ClientError(ClientErrorCause.TokenNotFound));
        }
        Request request = Coroutines.withAuthorization(chain.request, accessToken);
        Response proceed = chain.proceed(request);
        ResponseBody responseBody = proceed.body;
        // A response body can be read only once, so its text is kept and a new body with the same
        // content type is put on the returned response.
        String string2 = responseBody != null ? responseBody.string() : null;
        ResponseBuilder newBuilder = proceed.newBuilder();
        ReplacementBody replacementBody = null;
        if (string2 != null) {
            ResponseBodyCompanion companion = ResponseBody.Companion;
            MediaType mediaType = responseBody.contentType();
            companion.getClass();
            replacementBody = ResponseBodyCompanion.create(string2, mediaType);
        }
        newBuilder.body = replacementBody;
        Response build = newBuilder.build();
        if (string2 != null) {
            ResponseBodyCompanion companion = ResponseBody.Companion;
            MediaType mediaType = responseBody.contentType();
            companion.getClass();
            ResponseBodyCompanion.create(string2, mediaType);
        }
        if (build.isSuccessful()) {
            return build;
        }
        if (string2 != null) {
            Json json = JsonConfig.json;
            json.getClass();
            obj = json.decodeFromString(ApiErrorResponse.Companion.serializer(), string2);
        } else {
            obj = null;
        }
        ApiErrorResponse apiErrorResponse = (ApiErrorResponse) obj;
        if (apiErrorResponse != null) {
            JsonFormat jsonFormat = JsonConfig.json;
            // The error's b() value is turned into a string and decoded as an ApiErrorCause.
            String code = String.valueOf(apiErrorResponse.b());
            Json json = JsonConfig.json;
            json.getClass();
            cause = (ApiErrorCause) json.decodeFromString(ApiErrorCause.Companion.serializer(), code);
        }
        // Any other failure, including one with no error body, is returned unchanged.
        if (cause == null || new ApiError(build.code, cause, apiErrorResponse).d() != ApiErrorCause.InvalidToken) {
            return build;
        }
        synchronized (this) {
            OAuthToken oAuthToken2 = this.tokenStore.manager.token;
            if (oAuthToken2 != null) {
                String newAccessToken;
                // If the stored token's value differs from the one this request carried, the newer
                // stored value is reused without another refresh.
                if (!Intrinsics.areEqual(oAuthToken2.b(), accessToken)) {
                    newAccessToken = oAuthToken2.b();
                } else {
                    try {
                        newAccessToken = this.tokenRefresher.refresh(oAuthToken2).b();
                    } catch (Throwable e) {
                        // Any refresh failure surfaces as a TokenException.
                        throw new TokenException(e);
                    }
                }
                // Requests to the access-token check path are not retried. They, like the case
                // with no stored token, return the original error response.
                if (!StringUtils.contains(request.url.path, "/v1/user/check_access_token")) {
                    return chain.proceed(Coroutines.withAuthorization(request, newAccessToken));
                }
            }
            return build;
        }
    }
}
