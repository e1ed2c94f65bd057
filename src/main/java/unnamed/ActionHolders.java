/*
 * Exposes five shared constants, each a ValueHolder built from another class's static field when
 * this class initializes.
 */
package unnamed;

public abstract class ActionHolders {
    public static final ValueHolder x6Holder = new ValueHolder(x6.b);
    public static final ValueHolder z6Holder = new ValueHolder(z6.b);
    public static final ValueHolder y6Holder = new ValueHolder(y6.b);
    public static final ValueHolder t6fHolder = new ValueHolder(t6.f);
    public static final ValueHolder t6gHolder = new ValueHolder(t6.g);
}
