/*
 * Base for cloneable option objects holding an ItemFactory that starts as ItemFactories.DEFAULT;
 * clone makes a shallow copy that shares that factory, and equality compares only the attributes
 * factory.
 */
package unnamed;

public abstract class FactoryOptions implements Cloneable {
    public ItemFactory attributes = ItemFactories.DEFAULT;

    @Override
    public final FactoryOptions clone() {
        try {
            return (FactoryOptions) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so super.clone does not throw here; the null return
            // only completes the method.
            MultiFunctionHelper.throwRuntime(e);
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof FactoryOptions) {
            FactoryOptions other = (FactoryOptions) obj;
            char[] table = CharTable.values;
            return attributes.equals(other.attributes);
        }
        return false;
    }
}
