/*
 * Runs async callables one after another. state holds the releaser future of the most recent call.
 * Each call swaps in its own releaser and attaches its task as a listener on the previous future,
 * running on a SerialState that is bound to the given executor. A ChainCompletion listener is
 * attached with a direct executor to both the task future and the returned wrapper.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class SequentialFutureChain {
    public Preferences sequencer;
    public final AtomicReference state;

    public SequentialFutureChain() {
        this.state = new AtomicReference(ChainStates.INITIAL);
        this.sequencer = new Preferences(18);
    }

    public final ListenableFuture runSerially(AsyncCallable asyncCallable, Executor executor) {
        // Calling getClass throws NullPointerException at once for a null callable or executor.
        asyncCallable.getClass();
        executor.getClass();
        SerialState serialState = new SerialState(RunState.NOT_RUN);
        serialState.executor = executor;
        serialState.owner = this;
        SequenceTask callback = new SequenceTask(5, serialState, asyncCallable);
        SettableFuture releaser = new SettableFuture();
        // The new task starts only once the previously queued one has finished
        ListenableFuture listenableFuture = (ListenableFuture)state.getAndSet(releaser);
        CallbackFuture callbackFuture = new CallbackFuture();
        callbackFuture.runner = new TaskRunner(callbackFuture, callback);
        // serialState acts as the Executor here, so the task runs through the SerialState built
        // for this call.
        listenableFuture.addListener(callbackFuture, serialState);
        ListenableFuture wrap = FutureUtils.wrap(callbackFuture);
        ChainCompletion listener = new ChainCompletion(callbackFuture, releaser, listenableFuture, wrap, serialState);
        DirectExecutor instance = DirectExecutor.INSTANCE;
        // The same ChainCompletion instance listens on both the wrapper and the task future.
        wrap.addListener(listener, instance);
        callbackFuture.addListener(listener, instance);
        return wrap;
    }
}
