package unnamed;

import kotlin.jvm.functions.Function1;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Part of the Kakao SDK stand-in (not served): the SDK's callback of its logout call. Whatever the
 * server answers, the stored token is cleared; then the caller's callback gets the error or null.
 */
public final class LogoutCallbackAdapter implements Callback<Long> {
    public final UserClient client;
    public final Function1<Throwable, ?> callback;

    public LogoutCallbackAdapter(UserClient client, Function1<Throwable, ?> callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<Long> call, Response<Long> response) {
        TokenStore.getInstance().manager.provider.storage.token = null;
        callback.invoke(response.isSuccessful() ? null : new HttpException(response));
    }

    @Override
    public void onFailure(Call<Long> call, Throwable t) {
        TokenStore.getInstance().manager.provider.storage.token = null;
        callback.invoke(t);
    }
}
