/*
 * Callback interface for item added, removed, updated, list cleared and refresh started events.
 */
package unnamed;

public interface ItemCallbacks {
    void onItemAdded(final MotionEvent2 event);

    void onItemRemoved(final MotionEvent2 event);

    void onItemUpdated(final MotionEvent2 event);

    void onListCleared();

    void onRefreshStarted();

    /**
     * Unless overridden, a change is reported as an addition.
     */
    default void onItemChanged(final MotionEvent2 motionEvent2) {
        this.onItemAdded(motionEvent2);
    }
}
