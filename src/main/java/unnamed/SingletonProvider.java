/*
 * Wraps a Provider so that its value is computed once and then reused, using double-checked
 * locking on the volatile instance field.
 */
package unnamed;

import javax.inject.Provider;

public final class SingletonProvider implements Provider {
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider delegate;
    public volatile Object instance;

    public static Provider wrap(Provider delegate) {
        // A provider that is already wrapped is returned as it is, so no second layer is added.
        if (delegate instanceof SingletonProvider) {
            return delegate;
        }
        SingletonProvider provider = new SingletonProvider();
        provider.instance = UNINITIALIZED;
        provider.delegate = delegate;
        return provider;
    }

    @Override
    public final Object get() {
        Object result = this.instance;
        // UNINITIALIZED rather than null marks the empty state, so a null result is cached as
        // well.
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    result = this.delegate.get();
                    Object currentInstance = this.instance;
                    // If delegate.get() reentered this provider on the same thread and stored a
                    // value, the two results must be the same object.
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + result + ". This is likely due to a circular dependency.");
                    }

                    this.instance = result;
                    // The delegate is released once the value is stored, because it is never
                    // called again.
                    this.delegate = null;
                }
            }
        }

        return result;
    }
}
