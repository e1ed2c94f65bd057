package unnamed;

/** Small static helpers the code shares. */
public final class IntUtils {
    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
