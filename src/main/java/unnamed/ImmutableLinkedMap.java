/*
 * A LinkedHashMap that can be frozen: clear, put, putAll and remove check the mutable flag first
 * and throw UnsupportedOperationException when it is false. The shared EMPTY instance is frozen in
 * the static initializer, and copy() hands back a mutable map. put and putAll reject null keys and
 * values. equals compares byte-array values by content, and hashCode hashes byte-array keys and
 * values by content.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ImmutableLinkedMap extends LinkedHashMap {
    public static final ImmutableLinkedMap EMPTY;

    public boolean mutable;

    static {
        // EMPTY is created mutable by the constructor and frozen right after, so clear, put,
        // putAll and remove on it throw.
        ImmutableLinkedMap map = new ImmutableLinkedMap();
        EMPTY = map;
        map.mutable = false;
    }

    /**
     * Maps from the no-argument constructor start out mutable.
     */
    public ImmutableLinkedMap() {
        this.mutable = true;
    }

    /**
     * Leaves mutable at its default of false, so a map built this way is frozen unless the caller
     * sets the flag, as copy() does.
     */
    public ImmutableLinkedMap(Map map) {
        super(map);
    }

    public final void checkMutable() {
        if (!mutable) throw new UnsupportedOperationException();
    }

    public final ImmutableLinkedMap copy() {
        // An empty source gives a fresh mutable map instead of a copy; either way the result is
        // mutable and separate from this map.
        if (isEmpty()) return new ImmutableLinkedMap();
        ImmutableLinkedMap c = new ImmutableLinkedMap(this);
        c.mutable = true;
        return c;
    }

    @Override
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override
    public final Set entrySet() {
        // An empty map reports Collections.emptySet(), which cannot be modified.
        return isEmpty() ? Collections.emptySet() : super.entrySet();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean equals(Object o) {
        if (!(o instanceof Map)) return false;

        Map otherMap = (Map) o;
        boolean sameSize = size() == otherMap.size();
        // Comparing a map with itself returns true without looking at its entries.
        if (this != otherMap) {
            if (!sameSize) return false;
            Iterator iterator = entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                // Keys are matched with containsKey, so a byte-array key matches only the same
                // array instance.
                if (!otherMap.containsKey(entry.getKey())) return false;
                Object thisValue = entry.getValue();
                Object otherValue = otherMap.get(entry.getKey());
                // byte arrays are compared by content
                if (!(thisValue instanceof byte[]) || !(otherValue instanceof byte[])) {
                    if (!thisValue.equals(otherValue)) return false;
                } else {
                    if (!Arrays.equals((byte[]) thisValue, (byte[]) otherValue)) return false;
                }
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = 0;
        for (Map.Entry entry : (Set<Map.Entry>) entrySet()) {
            Object key = entry.getKey();
            int keyHash;
            if (key instanceof byte[]) {
                // content hash of the array, never 0
                byte[] bytes = (byte[]) key;
                int length = bytes.length;
                Charset cs = Encodings.DEFAULT_CHARSET;
                // The hash starts at the array length and then, for each signed byte, multiplies
                // by 31 and adds the byte; for example, {1, 2} gives (2*31+1)*31+2 = 1955.
                int accumulator = length;
                for (int i = 0; i < length; ++i) {
                    accumulator = accumulator * 31 + bytes[i];
                }
                keyHash = accumulator == 0 ? 1 : accumulator;
            } else {
                keyHash = key.hashCode();
            }
            int valueHash;
            Object value = entry.getValue();
            if (value instanceof byte[]) {
                byte[] bytes = (byte[]) value;
                int length = bytes.length;
                Charset cs = Encodings.DEFAULT_CHARSET;
                int accumulator = length;
                for (int i = 0; i < length; ++i) {
                    accumulator = accumulator * 31 + bytes[i];
                }
                valueHash = accumulator == 0 ? 1 : accumulator;
            } else {
                valueHash = value.hashCode();
            }
            // Each entry adds its key hash XOR its value hash, so the total does not depend on
            // iteration order, as the Map.hashCode rule requires.
            result += keyHash ^ valueHash;
        }
        return result;
    }

    @Override
    public final Object put(Object key, Object value) {
        checkMutable();
        Charset cs = Encodings.DEFAULT_CHARSET;
        // Null keys and values are refused with NullPointerException before the map changes.
        Objects.requireNonNull(key);
        Objects.requireNonNull(value);
        return super.put(key, value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void putAll(Map other) {
        checkMutable();
        // Every entry is checked before super.putAll runs, so a null anywhere leaves the map
        // unchanged.
        for (Object key : other.keySet()) {
            Charset cs = Encodings.DEFAULT_CHARSET;
            Objects.requireNonNull(key);
            Objects.requireNonNull(other.get(key));
        }
        super.putAll(other);
    }

    @Override
    public final Object remove(Object key) {
        checkMutable();
        return super.remove(key);
    }
}
