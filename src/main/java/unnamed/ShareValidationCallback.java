/*
 * Turns a share validation result into a share intent and delivers it to the result sink, or
 * passes the error on instead.
 */
package unnamed;

import android.app.Activity;

import com.kakao.sdk.share.model.ValidationResult;

public final class ShareValidationCallback extends ApiCallback {
    public final ResultSink continuation;
    public final ShareApi requestFactory;
    public final Activity activity;

    public ShareValidationCallback(ResultSink resultSink, ShareApi shareApi, Activity activity) {
        super(true);
        this.continuation = resultSink;
        this.requestFactory = shareApi;
        this.activity = activity;
    }

    @Override
    public final void onResult(Object obj, Throwable error) {
        ValidationResult validationResult = (ValidationResult) obj;
        // A null result is treated as failure, and the sink gets null together with the given
        // error, which may itself be null.
        if (validationResult != null) {
            try {
                // Any exception thrown while building the intent goes to the sink as the failure
                // rather than propagating out of onResult.
                this.continuation.deliver(ShareIntentFactory.build(this.requestFactory.config, this.activity, validationResult), null);
            } catch (Throwable failure) {
                this.continuation.deliver(null, failure);
            }
        } else {
            this.continuation.deliver(null, error);
        }
    }
}
