/*
 * Tries a list of delegate fetchers one at a time and acts as their callback. A non-null result
 * goes straight to the parent callback; a null result or a failure advances currentIndex and runs
 * loadData again with the saved priority and parent. Failures collect in a list taken from the
 * pool, and when the last fetcher fails the parent receives one FetchException holding a copy of
 * them. cancel stops further fallbacks, and cleanup returns the list to the pool.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class MultiFetcher implements DataFetcher, DataCallback {
    public Priority callback;
    public DataCallback parentCallback;
    public List exceptions;
    public boolean isCancelled;
    public final ObjectPool pool;
    public final ArrayList fetchers;
    public int currentIndex;

    public MultiFetcher(ArrayList arrayList, ObjectPool pool) {
        this.pool = pool;
        // An empty list is rejected, because the class reads element 0 and the current index.
        if (arrayList.isEmpty()) {
            Internal.fail("Must not be empty.");
            throw null;
        }
        this.fetchers = arrayList;
        this.currentIndex = 0;
    }

    @Override
    public final Class getDataClass() {
        // The data class and the data source are both taken from the first fetcher, whichever one
        // is running.
        return ((DataFetcher) this.fetchers.get(0)).getDataClass();
    }

    @Override
    public final void cleanup() {
        List list = this.exceptions;
        if (list != null) {
            this.pool.put(list);
        }
        this.exceptions = null;
        Iterator it = this.fetchers.iterator();
        while (it.hasNext()) {
            ((DataFetcher) it.next()).cleanup();
        }
    }

    @Override
    public final void loadData(Priority priority, DataCallback dataCallback) {
        this.callback = priority;
        this.parentCallback = dataCallback;
        // The list is taken once per load; fetchNext's later calls keep adding to it.
        if (this.exceptions == null) {
            this.exceptions = (List) this.pool.get();
        }
        ((DataFetcher) this.fetchers.get(this.currentIndex)).loadData(priority, this);
        // If cancel ran while the delegate was starting, cancel runs again so the newly started
        // fetcher is cancelled too.
        if (this.isCancelled) {
            cancel();
        }
    }

    @Override
    public final void cancel() {
        this.isCancelled = true;
        Iterator it = this.fetchers.iterator();
        while (it.hasNext()) {
            ((DataFetcher) it.next()).cancel();
        }
    }

    @Override
    public final int getDataSource() {
        return ((DataFetcher) this.fetchers.get(0)).getDataSource();
    }

    @Override
    public final void onDataReady(Object obj) {
        // A null result counts as a miss: the next fetcher is tried and no exception is recorded.
        if (obj != null) {
            this.parentCallback.onDataReady(obj);
        } else {
            fetchNext();
        }
    }

    @Override
    public final void onLoadFailed(Exception exc) {
        List list = this.exceptions;
        Preconditions.checkNotNull(list, "Argument must not be null");
        list.add(exc);
        fetchNext();
    }

    public final void fetchNext() {
        if (this.isCancelled) {
            return;
        }
        // With three fetchers, failures at index 0 and index 1 move on to index 2. A failure there
        // fails the test 2 < 2, so the parent gets a FetchException listing all three exceptions.
        if (this.currentIndex < this.fetchers.size() - 1) {
            this.currentIndex++;
            loadData(this.callback, this.parentCallback);
        } else {
            Preconditions.checkNotNull(this.exceptions);
            this.parentCallback.onLoadFailed(new FetchException("Fetch failed", new ArrayList(this.exceptions)));
        }
    }
}
