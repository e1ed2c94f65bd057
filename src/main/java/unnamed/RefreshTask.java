package unnamed;

/** Background work that a page command asks for with two values. */
public final class RefreshTask implements Runnable {
    public final int mode;

    public RefreshTask(int mode) {
        this.mode = mode;
    }

    @Override
    public void run() {
    }
}
