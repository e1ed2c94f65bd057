/*
 * Keeps Releasable values in insertion order; clear releases each stored value, then empties the
 * map.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;

public final class CallbackRegistry {

    public final LinkedHashMap entries = new LinkedHashMap();

    public final void clear() {
        LinkedHashMap map = this.entries;
        for (Releasable releasable : (Collection<Releasable>) map.values()) {
            releasable.release();
        }
        map.clear();
    }
}
