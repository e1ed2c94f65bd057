/*
 * Holds a key class, a value class and the ConverterSet used with them, all fixed at construction.
 */
package unnamed;

public final class TypeBinding {
    public final Class keyClass;
    public final Class valueClass;
    public final ConverterSet converter;

    public TypeBinding(Class keyClass, Class valueClass, ConverterSet converter) {
        this.keyClass = keyClass;
        this.valueClass = valueClass;
        this.converter = converter;

    }
}
