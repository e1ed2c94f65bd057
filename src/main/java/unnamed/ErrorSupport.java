package unnamed;

/** Fails a view lookup the way a view binding does. */
public final class ErrorSupport {
    public static void raise(String message) {
        throw new NullPointerException(message);
    }
}
