/*
 * Holds a submitted task until the activity's decor view next draws, then runs it from onDraw.
 * execute stores the task and either schedules a DispatchRunnable on the next animation frame or,
 * when postPending is set, forces a redraw. The listener is detached in two cases: after a task
 * runs and the activity's FullyDrawnTracker reports fully drawn, or once ten seconds pass with
 * nothing pending. In either case it posts itself, and run removes the draw listener.
 */
package unnamed;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.Executor;

public final class ReportFullyDrawnExecutor implements ViewTreeObserver.OnDrawListener, Runnable, Executor {
    public final androidx.fragment.app.p activity;
    public final long deadline;
    public Runnable pendingRunnable;
    public boolean postPending;

    public ReportFullyDrawnExecutor(androidx.fragment.app.p activity) {
        this.activity = activity;
        // Stop waiting for draws ten seconds after creation
        this.deadline = SystemClock.uptimeMillis() + 10000;
        this.postPending = false;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable command) {
        // Each call replaces any task still pending, so only the latest command runs at the next
        // draw.
        this.pendingRunnable = command;
        View decorView = this.activity.getWindow().getDecorView();

        if (this.postPending) {
            // invalidate() must run on the main thread, so other threads use postInvalidate() to
            // request the same redraw.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                decorView.invalidate();
            } else {
                decorView.postInvalidate();
            }
        } else {
            decorView.postOnAnimation(new DispatchRunnable(this, 7));
        }
    }

    @Override // android.view.ViewTreeObserver.OnDrawListener
    public final void onDraw() {
        Runnable runnable = this.pendingRunnable;
        if (runnable != null) {
            runnable.run();
            this.pendingRunnable = null;
            FullyDrawnTracker tracker = this.activity.k;
            boolean reported;
            // The flag is copied out under tracker.lock so the post below happens without holding
            // the lock.
            synchronized (tracker.lock) {
                reported = tracker.fullyDrawnReported;
            }
            if (reported) {
                this.postPending = false;
                // Removal is posted rather than done here because a draw listener cannot be
                // removed from inside its own onDraw dispatch.
                this.activity.getWindow().getDecorView().post(this);
            }
        } else if (SystemClock.uptimeMillis() > this.deadline) {
            this.postPending = false;
            this.activity.getWindow().getDecorView().post(this);
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
