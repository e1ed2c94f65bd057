package unnamed;

/**
 * A value built by its supplier on the first getValue and kept after that.
 */
public final class ValueHolder {
    public final ValueSupplier supplier;
    public boolean initialized;
    public Object value;

    public ValueHolder(ValueSupplier supplier) {
        this.supplier = supplier;
    }

    public synchronized Object getValue() {
        if (!initialized) {
            value = supplier.get();
            initialized = true;
        }
        return value;
    }
}
