/*
 * Timeout kept in a shared singly linked queue that is guarded by a lock, sorted by time remaining
 * and headed by a sentinel node. schedule inserts the node and, on first use, starts a daemon
 * watchdog thread. cancelScheduled unlinks the node again. The condition is signalled when a new
 * node lands at the front. The inQueue flag requires each schedule to be matched by one
 * cancelScheduled.
 */
package unnamed;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class WatchdogTimeout extends TimeoutBase {
    /**
     * Sentinel node; it stays null until the first schedule creates it together with the watchdog
     * thread.
     */
    public static WatchdogTimeout head;
    public static final ReentrantLock lock = new ReentrantLock();
    public static final Condition condition;
    public static final long IDLE_TIMEOUT_MILLIS;
    public static final long IDLE_TIMEOUT_NANOS;
    public boolean inQueue;
    public WatchdogTimeout next;
    public long scheduledNanos;

    static {
        condition = lock.newCondition();
        IDLE_TIMEOUT_MILLIS = 60000L;
        // Both constants express the same 60-second idle period, in milliseconds and in
        // nanoseconds.
        IDLE_TIMEOUT_NANOS = 60000000000L;
    }

    public final void schedule() {
        long timeoutNanos = this.timeoutNanos;
        boolean hasDeadline = this.hasDeadline;
        // A timeout with neither a duration nor a deadline is never queued, and cancelScheduled
        // then returns false.
        if (timeoutNanos != 0 || hasDeadline) {
            ReentrantLock reentrantLock = lock;
            reentrantLock.lock();
            try {
                if (this.inQueue) {
                    // Calling schedule twice without a cancelScheduled in between throws here.
                    throw new IllegalStateException("Unbalanced enter/exit");
                }
                this.inQueue = true;
                if (head == null) {
                    head = new WatchdogTimeout();
                    Thread watchdog = new WatchdogThread("Okio Watchdog");
                    watchdog.setDaemon(true);
                    watchdog.start();
                }
                long nanoTime = System.nanoTime();
                if (timeoutNanos != 0 && hasDeadline) {
                    // With both set, the earlier of now plus the timeout and the deadline wins.
                    // For example, a 5 s timeout with a deadline 3 s away gives now plus 3 s.
                    this.scheduledNanos = Math.min(timeoutNanos, getDeadlineNanos() - nanoTime) + nanoTime;
                } else {
                    if (timeoutNanos != 0) {
                        this.scheduledNanos = timeoutNanos + nanoTime;
                    } else {
                        if (!hasDeadline) {
                            throw new AssertionError();
                        }
                        // The deadline is already an absolute nanoTime value, so nothing is added
                        // to it.
                        this.scheduledNanos = getDeadlineNanos();
                    }
                }
                // Ordering compares times relative to the same nanoTime rather than raw values, so
                // it stays correct if nanoTime wraps past Long.MAX_VALUE.
                long remaining = this.scheduledNanos - nanoTime;
                WatchdogTimeout prev = head;
                WatchdogTimeout following;
                // Keep the queue ordered by remaining time.
                while (true) {
                    following = prev.next;
                    if (following == null || remaining < following.scheduledNanos - nanoTime) {
                        break;
                    }
                    prev = following;
                }
                this.next = following;
                prev.next = this;
                // Only a node placed right after the sentinel can shorten the watchdog's current
                // wait, so only then is it woken.
                if (prev == head) {
                    condition.signal();
                }
            } finally {
                reentrantLock.unlock();
            }
        }
    }

    public final boolean cancelScheduled() {
        ReentrantLock reentrantLock = lock;
        reentrantLock.lock();
        try {
            if (!this.inQueue) {
                return false;
            }
            this.inQueue = false;
            for (WatchdogTimeout node = head; node != null; node = node.next) {
                // When the node is found it is unlinked and false is returned. If it was marked as
                // queued but is no longer in the list, true is returned.
                if (node.next == this) {
                    node.next = this.next;
                    this.next = null;
                    return false;
                }
            }
            return true;
        } finally {
            reentrantLock.unlock();
        }
    }

    /**
     * Empty by default; subclasses override it to react when the timeout fires.
     */
    public void timedOut() {
    }
}
