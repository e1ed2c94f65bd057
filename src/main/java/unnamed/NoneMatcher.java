/*
 * Singleton matcher whose toString returns a fixed descriptive label.
 */
package unnamed;

public final class NoneMatcher extends EventBus {
    public static final NoneMatcher NONE = new NoneMatcher();

    @Override
    public final String toString() {
        return "CharMatcher.none()";
    }
}
