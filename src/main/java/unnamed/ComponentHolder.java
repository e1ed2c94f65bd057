/*
 * Holds a name, a lock object, and a volatile slot for a cached component, which starts null.
 */
package unnamed;

public final class ComponentHolder
{
    public final Object lock;
    public final String name;
    public volatile CachedComponent cachedValue;

    public ComponentHolder(String name, GenericHelper keyHandler, ResultHandler resultHandler, TaskScope scope)
    {
        this.name = name;
        lock = new Object();
    }
}
