package unnamed;

/** Accessor of the app's hidden strings (install table): returns its argument as it is (no decoding). */
public final class StringDecoder {
    public static String decode(String value) {
        return value;
    }
}
