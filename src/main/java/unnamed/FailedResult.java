/*
 * A result that holds a code, passed to BaseResult, and a cause that must not be null.
 */
package unnamed;

import java.util.Objects;

public final class FailedResult extends BaseResult {

    public final Throwable cause;

    public FailedResult(int code, Throwable value) {
        super(code);
        // A null cause throws NullPointerException before the object is built.
        cause = (Throwable)Objects.requireNonNull(value);
    }
}
