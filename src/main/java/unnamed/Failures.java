package unnamed;

/**
 * The failure a view binding raises when a layout lacks a view it requires.
 */
public final class Failures {
    public static void raise(String message) {
        throw new NullPointerException(message);
    }
}
