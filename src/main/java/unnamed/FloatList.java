/*
 * A growable float buffer: values is the storage, count is the used length, and copyData returns a
 * copy trimmed to count.
 */
package unnamed;

import java.util.Arrays;

public final class FloatList extends GrowableBuffer {

    public float[] values;
    public int count;

    @Override
    public final Object copyData() {
        float[] data = this.values;
        return Arrays.copyOf(data, this.count);
    }

    @Override
    public final void ensureCapacity(int newCount) {
        float[] data = this.values;
        if (data.length >= newCount) {
            return;
        }
        // The array grows to at least twice its length: a 4-slot array asked for 5 becomes 8,
        // while a request for 20 gets exactly 20.
        int doubled = data.length << 1;
        this.values = Arrays.copyOf(data, newCount < doubled ? doubled : newCount);
    }

    @Override
    public final int size() {
        return this.count;
    }
}
