/*
 * Pairs a cancel-handler value with an int tag that says how to read it. Only toString uses the
 * tag: 0 treats the value as a ScheduledFuture, 1 as a ResultHandler shown by class name and hex
 * address, and any other tag as a Completable.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

public final class CancelHandlerWrapper implements CancelHandler {
    public final int type;
    public final Object value;

    public CancelHandlerWrapper(Object value, int type) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final String toString() {
        int handlerType = this.type;
        Object handlerValue = this.value;
        // Each case casts the value by its tag, so a value that does not match its tag throws
        // ClassCastException here.
        switch (handlerType) {
            case 0:
                return "CancelFutureOnCancel[" + (ScheduledFuture) handlerValue + "]";
            case 1:
                return "CancelHandler.UserSupplied[" + ((ResultHandler) handlerValue).getClass().getSimpleName() + "@"
                        + Coroutines.hexAddress(this) + "]";
            default:
                return "DisposeOnCancel[" + (Completable) handlerValue + "]";
        }
    }
}
