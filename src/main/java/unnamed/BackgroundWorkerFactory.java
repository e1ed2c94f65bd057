/*
 * Builds a new TaskRunner on every get call. It pulls one value from each of its five providers
 * and casts each to the runner's parameter type.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class BackgroundWorkerFactory implements InstanceFactory {
    public final Provider executorProvider;
    public final SingletonProvider configProvider;
    public final Provider dispatcherProvider;
    public final Provider clientProvider;
    public final Provider ioDispatcherProvider;

    /**
     * Argument order differs from field order: the second argument feeds the client, the third the
     * config, and the last two the dispatchers.
     */
    public BackgroundWorkerFactory(Provider provider, Provider provider2, SingletonProvider singletonProvider, Provider provider3, Provider provider4) {
        this.executorProvider = provider;
        this.clientProvider = provider2;
        this.configProvider = singletonProvider;
        this.dispatcherProvider = provider3;
        this.ioDispatcherProvider = provider4;
    }

    @Override
    public final Object get() {
        return new TaskRunner((Executor) this.executorProvider.get(), (RequestClient) this.clientProvider.get(), (Preferences) this.configProvider.get(), (CoroutineDispatcher2) this.dispatcherProvider.get(), (CoroutineDispatcher2) this.ioDispatcherProvider.get());
    }
}
