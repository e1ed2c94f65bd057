package unnamed;

/**
 * Argument failures (an unknown view type, a class that can't be a view model).
 */
public final class Internal {
    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
