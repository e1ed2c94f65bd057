package unnamed;

import java.util.Arrays;

public final class DoubleArrayBuffer extends GrowableBuffer {
    public int size;
    public double[] values;

    public DoubleArrayBuffer() {
        super();
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Object toArray() {
        // Copies only the first size values, so spare slots never show up in the result.
        return Arrays.copyOf(this.values, this.size);
    }

    /** Grows the backing array to at least twice its length when it is too small. */
    @Override
    public final void ensureCapacity(int capacity) {
        double[] dArray = this.values;
        if (dArray.length < capacity) {
            // Doubling keeps growth amortized; e.g. length 8 grows to 16 for capacity 10, and to
            // 20 for capacity 20.
            int n = dArray.length * 2;
            if (capacity < n) {
                capacity = n;
            }
            this.values = Arrays.copyOf(dArray, capacity);
        }
    }
}
