/*
 * Keeps the local state of a DaoHelper.process call between suspensions, and re-enters process
 * with this object when resumed.
 */
package unnamed;

public final class SuspendingContinuation extends BaseContinuation {

    public String[] keys;
    public Object result;
    public int label;

    public final DaoHelper helper;
    public ContextHandle context;

    public int index;

    public int size;

    public String key;

    public int attempt;

    public SuspendingContinuation(DaoHelper daoHelper, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.helper = daoHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps its lower bits, before process is called again with
        // null and 0.
        this.label |= Integer.MIN_VALUE;
        return DaoHelper.process(this.helper, null, 0, this);
    }
}
