/*
 * Executor whose mode picks where a task runs. Mode 1 starts a new thread and mode 2 posts to
 * MainThread.handler(). Modes 0 and 3, and any other value, including INLINE's 4, run the task on
 * the calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class SimpleExecutor implements Executor {
    public static final SimpleExecutor DIRECT = new SimpleExecutor(0);
    public static final SimpleExecutor INLINE = new SimpleExecutor(4);
    public final int mode;

    public SimpleExecutor(int mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (mode) {
            case 0:
                runnable.run();
                return;
            case 1:
                new Thread(runnable).start();
                return;
            case 2:
                MainThread.handler().post(runnable);
                return;
            case 3:
                runnable.run();
                return;
            default:
                runnable.run();
        }
    }
}
