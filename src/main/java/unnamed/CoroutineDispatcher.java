/*
 * Base for dispatchers that sit in a coroutine context under the interceptor key. Lookups and
 * removals accept either that key itself or an ElementKey built on this dispatcher's key whose
 * factory, given this dispatcher, returns an element. Subclasses supply dispatch. isDispatchNeeded
 * answers false only when the instance is also a FlagsBase, and limitedParallelism checks the
 * count before wrapping this dispatcher in a LimitedDispatcher.
 */
package unnamed;

import kotlinx.coroutines.internal.LimitedDispatcherKt;

public abstract class CoroutineDispatcher extends AbstractContextElement implements ContextElement {

    /**
     * Default is an ElementKey made from the interceptor key plus a factory, so get and minusKey
     * can match it through its base key.
     */
    public static final ElementKey Default = new ElementKey(InterceptorKeys.key, new DispatchFunction(0));

    public CoroutineDispatcher() {
        super(InterceptorKeys.key);
    }

    @Override
    public final ContextElement get(ContextKey key) {
        if (key instanceof ElementKey) {
            ElementKey elementKey = (ElementKey) key;
            // A polymorphic key matches when it is this element's own key or is built on it. The
            // factory then decides, by returning an element or null, whether this dispatcher
            // counts for that key.
            if (this.key == elementKey || elementKey.baseKey == this.key) {
                ContextElement element = (ContextElement) elementKey.factory.invoke(this);
                if (element != null) {
                    return element;
                }
            }
        } else if (InterceptorKeys.key == key) {
            return this;
        }

        // Null means absent: either a key this dispatcher does not answer to, or a polymorphic key
        // whose factory returned null for this dispatcher.
        return null;
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        // Mirrors get: any key that get would answer with an element removes the dispatcher and
        // leaves the empty context. Any other key leaves the context, which is just this element,
        // unchanged.
        if (key instanceof ElementKey) {
            ElementKey elementKey = (ElementKey) key;
            if (this.key == elementKey || elementKey.baseKey == this.key) {
                ContextElement element = (ContextElement) elementKey.factory.invoke(this);
                if (element != null) {
                    return EmptyCoroutineContext.INSTANCE;
                }
            }
        } else if (InterceptorKeys.key == key) {
            return EmptyCoroutineContext.INSTANCE;
        }

        return this;
    }

    public boolean isDispatchNeeded(CoroutineContext context) {
        if (this instanceof FlagsBase) {
            return false;
        }
        return true;
    }

    public abstract void dispatch(CoroutineContext context, Runnable block);

    public CoroutineDispatcher limitedParallelism(int parallelism) {
        LimitedDispatcherKt.checkParallelism(parallelism);
        return new LimitedDispatcher(this, parallelism);
    }

    @Override
    public String toString() {
        // Prints the simple class name and the identity hash, joined by '@'.
        return getClass().getSimpleName() + '@' + Coroutines.identityHash(this);
    }
}
