package unnamed;

/** A daemon worker thread. */
public final class TrackedThread extends Thread {
    public TrackedThread(Runnable task) {
        super(task, "tracked-worker");
        setDaemon(true);
    }
}
