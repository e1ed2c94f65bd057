package unnamed;

import kotlin.jvm.functions.Function2;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Part of the Kakao SDK stand-in (not served): the SDK's Retrofit callback that hands a call's
 * result to a (result, error) function.
 */
public final class CallbackAdapter<T> implements Callback<T> {
    public final Function2<T, Throwable, ?> callback;

    public CallbackAdapter(Function2<T, Throwable, ?> callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            callback.invoke(response.body(), null);
        } else {
            callback.invoke(null, new HttpException(response));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        callback.invoke(null, t);
    }
}
