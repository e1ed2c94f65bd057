/*
 * Holds a value and the Options it comes with, in two final fields.
 */
package unnamed;

public final class ObjectPair {

    public final Object value;
    public final Options options;

    public ObjectPair(Object v, Options o) {
        value = v; options = o;
    }
}
