/*
 * Builds a data store for the given name on construction and keeps it in dataStore. A
 * DataStoreDelegate is created from the name, a corruption handler, a migrations producer and a
 * scope made of the IO context plus a new JobHandle. Its instance is filled under double-checked
 * locking, so the chain of file producer, serializer, transaction runner with a migration init
 * task and two CachedDataStore layers is assembled at most once per delegate.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public final class DataStoreEditor {

    /**
     * Name of the preferences data store.
     */
    public final String name;
    public final SuspendDataSource dataStore;

    public final ThreadLocal dataStoreThreadLocal;

    /**
     * Property metadata for dataStore that names the getDataStore(Context) accessor signature.
     */
    public final static PropertyDelegate[] delegates = new PropertyDelegate[] {
            new PropertyDelegateImpl(ContextFactory.NO_RECEIVER, DataStoreEditor.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0)
    };

    public DataStoreEditor(Context context, String name) {
        // Fails with a NullPointerException on a null context before any store work begins.
        context.getClass();
        this.name = name;

        this.dataStoreThreadLocal = new ThreadLocal<>();

        // The integer argument picks the role of each DataStoreInitializer: 0 feeds the corruption
        // handler and 1 produces the migrations list.
        DataStoreInitializer fileNameProducer = new DataStoreInitializer(this, 0);
        GenericHelper corruptionHandler = new GenericHelper(fileNameProducer, 11);
        DataStoreInitializer migrationsProducer = new DataStoreInitializer(this, 1);
        IoContext ioContext = IoContext.INSTANCE;
        JobHandle job = new JobHandle(null);
        // The scope passed to the delegate and the runner combines the IO context with a new
        // JobHandle.
        ScopeHolder scope = gx.a(ContextHelper.plus(ioContext, job));
        DataStoreDelegate delegate = new DataStoreDelegate(name, corruptionHandler, migrationsProducer, scope);
        CachedDataStore store = delegate.instance;
        // The delegate builds its data store only once.
        if (store == null) {
            synchronized (delegate.lock) {
                // The null check is repeated under the lock, so a thread that lost the race reuses
                // the store the winner built instead of building a second one.
                if (delegate.instance == null) {
                    // The migrations producer and the file producer receive the application
                    // context, not the context passed to the constructor.
                    Context applicationContext = context.getApplicationContext();
                    List migrations = (List) migrationsProducer.invoke(applicationContext);
                    DataStoreFileProducer fileProducer = new DataStoreFileProducer(applicationContext, delegate, 0);
                    ContextKeys storeKey = ContextKeys.DEFAULT;
                    ProducerWrapper producerWrapper = new ProducerWrapper(fileProducer, 4);
                    Serializers serializer = Serializers.INSTANCE;
                    StoreFactory storeFactory = new StoreFactory(storeKey, serializer, producerWrapper);
                    // The migrations run as the only init task of the transaction runner.
                    List initTasks = CollectionUtils.listOf(new MobileTicketSuspendLambda(migrations, null, 6));
                    TransactionRunner transactionRunner = new TransactionRunner(storeFactory, initTasks, corruptionHandler, scope);
                    CachedDataStore innerStore = new CachedDataStore(transactionRunner);
                    // The runner's store is wrapped in CachedDataStore twice before it is
                    // published on the delegate.
                    delegate.instance = new CachedDataStore(innerStore);
                }
                store = delegate.instance;
            }
        }
        this.dataStore = store;
    }


}
