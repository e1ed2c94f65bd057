/*
 * Four shared ValidationResult2 instances, built once in the static initializer, that combine a
 * null or the default ErrorReporter with a false or a true flag.
 */
package unnamed;

public abstract class ContextOptions {
    public static final ValidationResult2 NULL_CONTEXT;
    public static final ValidationResult2 DEFAULT_CONTEXT;
    public static final ValidationResult2 NULL_CONTEXT_FLAGGED;
    public static final ValidationResult2 DEFAULT_CONTEXT_FLAGGED;

    static {
        NULL_CONTEXT = new ValidationResult2(null, false);
        NULL_CONTEXT_FLAGGED = new ValidationResult2(null, true);
        // Both default-context instances share the one reporter read here.
        ErrorReporter defaultErrorReporter = ErrorReporter.DEFAULT;
        DEFAULT_CONTEXT = new ValidationResult2(defaultErrorReporter, false);
        DEFAULT_CONTEXT_FLAGGED = new ValidationResult2(defaultErrorReporter, true);
    }
}
