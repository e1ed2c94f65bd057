/*
 * Holds a suspended call's state for its DaoHelper; on resume it stores the incoming value in
 * result and passes itself to the owner's process.
 */
package unnamed;

public final class SuspendContinuation extends BaseContinuation {
    public int label;
    public Object result;
    public final DaoHelper owner;
    public AnimatorHost state;

    public SuspendContinuation(DaoHelper daoHelper, BaseContinuation continuation) {
        super(continuation);
        this.owner = daoHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and keeps its other bits before process reads it.
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(this);
    }
}
