package unnamed;

/**
 * Bus event after the server changed: refresh true asks the user before resyncing, false resyncs.
 */
public final class ChangedEvent {
    public final boolean refresh;

    public ChangedEvent(boolean refresh) {
        this.refresh = refresh;
    }
}
