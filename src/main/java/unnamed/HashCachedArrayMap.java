/*
 * Array map that caches its hash code. Every mutating override clears the cache before delegating,
 * so the next hashCode call recomputes it from the current contents.
 */
package unnamed;

public final class HashCachedArrayMap extends ArrayMapBase {

    public int hashCache;

    @Override
    public final void clear() {
        this.hashCache = 0;
        super.clear();
    }

    @Override
    public final int hashCode() {
        // Zero marks an empty cache, so a map whose real hash is 0 is recomputed on every call.
        if (this.hashCache == 0) {
            this.hashCache = super.hashCode();
        }
        return this.hashCache;
    }

    @Override
    public final void putAll(ArrayMapBase arrayMapBase) {
        this.hashCache = 0;
        super.putAll(arrayMapBase);
    }

    @Override
    public final Object removeAt(int i) {
        this.hashCache = 0;
        return super.removeAt(i);
    }

    @Override
    public final Object setValueAt(int i, Object obj) {
        this.hashCache = 0;
        return super.setValueAt(i, obj);
    }

    @Override
    public final Object put(Object obj, Object obj2) {
        this.hashCache = 0;
        return super.put(obj, obj2);
    }

    public HashCachedArrayMap(int i) {
        super(i);
    }
}
