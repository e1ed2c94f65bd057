/*
 * Continuation frame for a suspending run on MutexCounter. On resumption it stores the result,
 * sets the sign bit of label and re-enters run with this frame.
 */
package unnamed;

public final class SuspendStateMachine extends BaseContinuation {

    public Object result;
    public int label;
    public Object lastResult;
    public final MutexCounter stateMachine;
    public cb1 continuation;

    public SuspendStateMachine(MutexCounter stateMachine, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.stateMachine = stateMachine;
    }

    @Override
    public final Object invokeSuspend(Object lastResult) {
        this.lastResult = lastResult;
        // Only the sign bit is set and the low bits of the state are kept. For example, label 1
        // becomes 0x80000001 before run is called again with this frame.
        this.label |= Integer.MIN_VALUE;
        return this.stateMachine.run(null, this);
    }
}
