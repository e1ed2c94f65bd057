/*
 * Holds an optional absolute deadline on the System.nanoTime clock and a separate timeout length
 * in nanoseconds, with setters that return this for chaining. throwIfReached checks first for
 * thread interruption and then whether the deadline has passed. NONE is a shared ImmediateTimeout
 * created in the static initializer.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public class Timeout {
    public static final ImmediateTimeout NONE;
    public boolean hasDeadline;
    public long deadlineNanos;
    public long timeoutNanos;

    public Timeout() {
        super();
    }

    public Timeout clearDeadline() {
        this.hasDeadline = false;
        return this;
    }

    public Timeout clearTimeout() {
        this.timeoutNanos = 0L;
        return this;
    }

    public long getDeadlineNanos() {
        if (this.hasDeadline) {
            return this.deadlineNanos;
        }
        Internal.failState("No deadline");
        return 0L;
    }

    public Timeout deadline(long deadlineNanos) {
        this.hasDeadline = true;
        this.deadlineNanos = deadlineNanos;
        return this;
    }

    public boolean isDeadlineSet() {
        return this.hasDeadline;
    }

    public void throwIfReached() throws InterruptedIOException {
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedIOException("interrupted");
        }
        // The difference is compared with zero instead of comparing the two values, so the check
        // stays correct when nanoTime wraps; a deadline of exactly now counts as reached.
        if (this.hasDeadline && this.deadlineNanos - System.nanoTime() <= 0L) {
            throw new InterruptedIOException("deadline reached");
        }
    }

    /** Sets the timeout, given in milliseconds. */
    public Timeout timeout(long timeout) {
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        // Zero is accepted; for example, timeout(1500) stores 1,500,000,000 nanoseconds.
        if (timeout >= 0L) {
            this.timeoutNanos = timeUnit.toNanos(timeout);
            return this;
        }
        Internal.failArgument(ToastUtils.withPrefix(timeout, "timeout < 0: "));
        return null;
    }

    static {
        NONE = new ImmediateTimeout();
    }
}
