/*
 * Throws IllegalStateException with the given message when expression is false.
 */
package unnamed;

/**
 * State preconditions.
 */
public final class StateChecks {
    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
