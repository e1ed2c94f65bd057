package unnamed;

/**
 * The app's hidden strings. The accessor returns its argument as it is.
 */
public final class StringTable {
    public static String get(String value) {
        return value;
    }
}
