/*
 * Keeps a map from class keys to inner maps, guarded by the lock on this; registerDefaults puts
 * one entry, RingBuffer.DEFAULT mapped to SimpleExecutor.INLINE, into the inner map kept under the
 * StringTable class.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class ComponentRegistry implements ComponentFactory, Configurable {
    public final HashMap componentsByType;
    public ArrayDeque pendingQueue;

    public ComponentRegistry() {
        this.componentsByType = new HashMap();
        this.pendingQueue = new ArrayDeque();
    }

    public final void registerDefaults() {
        SimpleExecutor executor = SimpleExecutor.INLINE;
        RingBuffer headerDictionary = RingBuffer.DEFAULT;
        // The inner map is created only when the key is absent, so repeated calls rewrite the same
        // entry rather than replacing the whole map.
        synchronized (this) {
            if (!componentsByType.containsKey(StringTable.class)) {
                componentsByType.put(StringTable.class, new ConcurrentHashMap());
            }
            ConcurrentHashMap concurrentHashMap = (ConcurrentHashMap) componentsByType.get(StringTable.class);
            concurrentHashMap.put(headerDictionary, executor);
        }
    }
}
