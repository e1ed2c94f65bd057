package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Part of the Kakao SDK stand-in (not served): a Retrofit call answered on the device from the
 * stand-in's own state instead of the Kakao server; enqueue delivers on the main thread.
 */
public final class LocalCall<T> implements Call<T> {
    private final Callable<Response<T>> answer;
    private boolean executed;
    private boolean canceled;

    public LocalCall(Callable<Response<T>> answer) {
        this.answer = answer;
    }

    @Override
    public Response<T> execute() throws IOException {
        // Unlike Retrofit's calls, a second execute or enqueue throws no IllegalStateException;
        // answer simply runs again.
        executed = true;
        try {
            return answer.call();
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    @Override
    public void enqueue(Callback<T> callback) {
        executed = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                callback.onResponse(this, answer.call());
            } catch (Exception e) {
                callback.onFailure(this, e);
            }
        });
    }

    @Override
    public boolean isExecuted() {
        return executed;
    }

    @Override
    public void cancel() {
        // Only sets the flag; an answer already posted is still delivered, unlike Retrofit.
        canceled = true;
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public Call<T> clone() {
        return new LocalCall<>(answer);
    }

    @Override
    public Request request() {
        return new Request.Builder().url("http://127.0.0.1/").build();
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }
}
