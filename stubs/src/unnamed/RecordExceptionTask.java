package unnamed;

import android.util.Log;

/**
 * Stand-in for the crash reporter's record task: records one caught
 * exception with the error reporter.
 */
public final class RecordExceptionTask implements Runnable {
    public final ErrorReporter reporter;
    public final Throwable exception;

    public RecordExceptionTask(ErrorReporter reporter, Throwable exception) {
        this.reporter = reporter;
        this.exception = exception;
    }

    @Override
    public void run() {
        synchronized (reporter.recorded) {
            reporter.recorded.add(exception);
        }
        Log.e("ErrorReporter", "recorded", exception);
    }
}
