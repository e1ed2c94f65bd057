package unnamed;

/**
 * Accessor of the app's hidden strings: returns its argument as it is.
 */
public final class StringCodec {
    public static String decode(String value) {
        return value;
    }
}
