/*
 * Runs as a two-argument Kotlin suspend lambda that looks up the device advertising ID info
 * through AdvertisingIdClient for the application instance and passes it to a callback. invoke
 * makes a fresh copy through create that shares the same callback, then runs invokeSuspend once
 * with Unit. There is no suspension point in this code.
 */
package unnamed;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.brametro.melonticket.GlobalApplication;

public final class AdvertisingIdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdvertisingIdCallback callback;

    public AdvertisingIdCoroutine(AdvertisingIdCallback advertisingIdCallback, Continuation continuation) {
        super(2, continuation);
        this.callback = advertisingIdCallback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AdvertisingIdCoroutine(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AdvertisingIdCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows right away if the coroutine was resumed with a failure result, before any
        // lookup starts.
        ResultKt.throwOnFailure(result);
        try {
            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(GlobalApplication.getInstance());
            // A null info throws here, so the catch below skips the callback. Any other exception
            // from the lookup also ends with Unit and no callback.
            advertisingIdInfo.getClass();
            this.callback.onResult(advertisingIdInfo);
        } catch (Exception e) {
            e.getMessage();
        }
        return Unit.INSTANCE;
    }
}
