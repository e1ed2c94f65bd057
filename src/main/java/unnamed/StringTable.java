package unnamed;

/** Accessor of the app's hidden strings: returns its argument as it is (no decoding). */
public final class StringTable {
    public static String get(String value) {
        return value;
    }
}
