package unnamed;

/**
 * Immutable holder for a single boolean flag set at construction.
 */
public final class EnabledFlag {
    public final boolean enabled;

    public EnabledFlag(boolean enabled) {
        this.enabled = enabled;
    }
}
