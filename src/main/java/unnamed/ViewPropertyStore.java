package unnamed;

import java.util.WeakHashMap;

/**
 * Per-view store that the window-insets set-up touches.
 */
public final class ViewPropertyStore {
    public static final WeakHashMap insetsListeners = new WeakHashMap();
}
