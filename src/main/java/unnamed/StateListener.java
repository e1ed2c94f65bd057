/*
 * Callbacks for tracked entries being added or removed, and for start and stop.
 */
package unnamed;

public interface StateListener {
    void onAdded(TrackedEntry entry);

    void onRemoved(TrackedEntry entry);

    void onStarted();

    void onStopped();
}
