/*
 * Continuation that keeps a suspend function's state in fields between suspensions; resuming
 * stores the result, sets label's sign bit, and calls the delegate again with this continuation.
 */
package unnamed;

public final class SuspendLambdaContinuation extends BaseContinuation {
  public SuspendFunction fn;
  public SessionData context;
  public Scope scope;

  public TaskHandle dispatcher;
  public Object lastValue;
  public Object result;
  public int label;
  public final SuspendFunction delegate;

  public SuspendLambdaContinuation(
      final SuspendFunction suspendFunction, final BaseContinuation handler) {
    super(handler);
    this.delegate = suspendFunction;
  }

  @Override
  public final Object invokeSuspend(final Object result) {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.delegate.invoke(null, this);
  }
}
