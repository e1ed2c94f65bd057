/*
 * JSON object element that wraps a map and exposes it through the Map interface for reading only.
 * Lookups filter by type first: a non-String key or a non-JsonElement value is reported absent
 * without consulting the backing map. Size, views, equality and hashing pass straight to the
 * backing map, while every mutating Map method throws UnsupportedOperationException. The
 * annotation routes serialization through ReadOnlyMapSerializer.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

@SerializableWith(with = ReadOnlyMapSerializer.class)
public final class ReadOnlyMap extends JsonElement implements Map {
    public static final ReadOnlyMapCompanion Companion = new ReadOnlyMapCompanion();

    /**
     * Backing map, exposed read-only.
     */
    public final Map map;

    public ReadOnlyMap(Map map) {
        // A null map fails at construction with a NullPointerException.
        map.getClass();
        this.map = map;
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public boolean containsKey(Object key) {
        // A non-String key is answered false up front, so containsKey(1) is false whatever the
        // backing map holds.
        if (!(key instanceof String)) {
            return false;
        }

        return map.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        // Only JsonElement values can match. Any other value, including null, gives false.
        if (!(value instanceof JsonElement)) {
            return false;
        }

        return map.containsValue(value);
    }

    @Override
    public Object get(Object key) {
        // Uses the same type filter as containsKey, so get(42) returns null.
        if (!(key instanceof String)) {
            return null;
        }

        return (JsonElement) map.get(key);
    }

    @Override
    public Set keySet() {
        // The views are returned unwrapped, so whether they allow changes depends on the backing
        // map.
        return map.keySet();
    }

    @Override
    public Collection values() {
        return map.values();
    }

    @Override
    public Set entrySet() {
        return map.entrySet();
    }

    @Override
    public void clear() {
        // Each mutator here and below throws instead of changing the wrapped map.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object put(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void putAll(Map map) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object remove(Object key) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public String toString() {
        // Joins the entry set with "," between "{" and "}". The DispatchFunction decides how each
        // entry is rendered.
        return sq.K(map.entrySet(),",", "{","}", new DispatchFunction(3), 24);
    }

    @Override
    public boolean equals(Object other) {
        // Intrinsics.areEqual hands the other object unchanged to the backing map's equals, so a
        // plain map holding the same entries compares equal. hashCode uses the same map, which
        // keeps the two methods consistent.
        return Intrinsics.areEqual(map, other);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    @Override
    public Object compute(Object key, BiFunction remappingFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object computeIfAbsent(Object key, Function mappingFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object computeIfPresent(Object key, BiFunction remappingFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object merge(Object key, Object value, BiFunction remappingFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean remove(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object replace(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean replace(Object key, Object oldValue, Object newValue) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void replaceAll(BiFunction function) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object putIfAbsent(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
