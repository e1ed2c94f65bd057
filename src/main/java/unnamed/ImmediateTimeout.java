package unnamed;

/**
 * Both setters return this unchanged and throwIfReached does nothing, so every call is a no-op.
 */
public final class ImmediateTimeout extends Timeout {
    @Override
    public final Timeout deadline(long deadlineNanos) {
        return this;
    }

    @Override
    public final void throwIfReached() {
    }

    @Override
    public final Timeout timeout(long timeout) {
        return this;
    }
}
