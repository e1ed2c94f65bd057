/*
 * handleError never returns normally: throw null raises a NullPointerException for every input.
 */
package unnamed;

public final class ThrowingErrorHandler extends ErrorHandler {
    @Override
    public final boolean handleError(Throwable th) {
        throw null;
    }
}
