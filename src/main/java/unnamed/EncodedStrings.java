package unnamed;

/** Accessor of the app's hidden strings (bridge commands, keys, URLs): returns its argument as it is (no decoding). */
public final class EncodedStrings {
    public static String decode(String value) {
        return value;
    }
}
