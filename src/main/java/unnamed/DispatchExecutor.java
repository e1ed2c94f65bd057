/*
 * Runs each task by mode: mode 0 passes it to the executor of the current AppGraph delegate, and
 * any other mode runs it at once on the calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DispatchExecutor implements Executor {

    public final int type;

    public DispatchExecutor(int mode) {
        this.type = mode;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.type) {
            case 0:
                AppGraph.current().delegate.executor.execute(runnable);
                break;
            default:
                runnable.run();
                break;
        }
    }
}
