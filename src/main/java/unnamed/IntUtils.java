package unnamed;

/** Small conversions. */
public final class IntUtils {
    /** The row of a 1-based kind. */
    public static int toIndex(int kind) {
        return kind - 1;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
