/*
 * Stores the saved state of a suspended DaoHelper.performSuspending call; on resume, invokeSuspend
 * records the result, sets the sign bit of resumeFlags and calls performSuspending again with this
 * object as its continuation argument.
 */
package unnamed;

public final class DaoSuspendContinuation extends BaseContinuation
{
    public PendingQuery savedQuery;
    public String savedName;
    public String[] savedNames;
    public int pendingState;
    public int savedCount;
    public Object result;
    public int resumeFlags;
    public final DaoHelper helper;

    public DaoSuspendContinuation(DaoHelper helper, BaseContinuation continuation) {
        super(continuation);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the continuation as resumed
        this.resumeFlags |= Integer.MIN_VALUE;
        return DaoHelper.performSuspending(this.helper, null, 0, this);
    }
}
