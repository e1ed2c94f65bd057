package unnamed;

/**
 * Abstract DispatcherBase subclass whose only member is the constant NONE, equal to zero.
 */
public abstract class FlagsBase extends DispatcherBase {
    public static final int NONE;

    static {
        NONE = 0;
    }
}
