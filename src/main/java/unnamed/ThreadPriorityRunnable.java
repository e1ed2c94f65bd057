/*
 * Lowers the current thread to background priority, then runs the task on that same thread. The
 * priority is not restored afterwards.
 */
package unnamed;

import android.os.Process;

/** Runs a task at background thread priority. */
public final class ThreadPriorityRunnable implements Runnable {
    public final Runnable task;
    public final int mode;

    public ThreadPriorityRunnable(Runnable task, int mode) {
        this.task = task;
        this.mode = mode;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        task.run();
    }
}
