package unnamed;

/** Stand-in for the Tiara analytics SDK's singleton holder. */
public final class TrackerHolder {
    public static final TrackerCore instance = new TrackerCore();
}
