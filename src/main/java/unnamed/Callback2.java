/*
 * A one-method callback that turns a value into a result, given a ContinuationHandle.
 */
package unnamed;

public interface Callback2
{
    public Object transform(Object obj, ContinuationHandle continuation);
}
