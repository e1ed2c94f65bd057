/*
 * Runs a task on a thread named "background-worker" whose priority the thread lowers itself.
 */
package unnamed;

import android.os.Process;

/** A worker thread at background priority. */
public final class BackgroundThread extends Thread {
    public BackgroundThread(Runnable task) {
        super(task, "background-worker");
    }

    @Override
    public void run() {
        // The priority is set inside run() because setThreadPriority applies to the calling
        // thread, and that is this thread only after it has started.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        super.run();
    }
}
