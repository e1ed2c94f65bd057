/*
 * Serializes long arrays by plugging LongSerializer into ArraySerializer. Decoding grows a
 * LongArrayBuilder one element at a time, and encoding writes the elements by index.
 */
package unnamed;

public final class LongArraySerializer extends ArraySerializer {
    public static final LongArraySerializer instance = new LongArraySerializer(LongSerializer.INSTANCE);

    public LongArraySerializer(ElementSerializer elementSerializer) {
        super(elementSerializer);
    }

    @Override
    public final int getSize(Object obj) {
        return ((long[]) ((long[]) obj)).length;
    }

    @Override
    public final void readElement(Reader reader, int i, Object obj) {
        // Capacity is ensured before the store, then the position advances by one, so each call
        // appends the decoded value at the next free slot.
        LongArrayBuilder longArrayBuilder = (LongArrayBuilder) ((LongArrayBuilder) obj);
        longArrayBuilder.getClass();
        long value = reader.decodeLong(this.descriptor, i);
        GrowableBuffer.ensureCapacity(longArrayBuilder);
        long[] jArr = longArrayBuilder.buffer;
        int i2 = longArrayBuilder.position;
        longArrayBuilder.position = i2 + 1;
        jArr[i2] = value;
    }

    @Override
    public final Object toBuilder(Object obj) {
        long[] jArr = (long[]) obj;
        jArr.getClass();
        LongArrayBuilder longArrayBuilder = new LongArrayBuilder();
        // The position starts at the array length, so later reads append after the existing
        // elements rather than overwriting them.
        longArrayBuilder.buffer = jArr;
        longArrayBuilder.position = jArr.length;
        longArrayBuilder.ensureCapacity(10);
        return longArrayBuilder;
    }

    @Override
    public final Object emptyArray() {
        return new long[0];
    }

    @Override
    public final void writeElements(Writer writer, Object obj, int i) {
        long[] jArr = (long[]) obj;
        writer.getClass();
        jArr.getClass();
        // Only the first i elements are written, each tagged with its index as the element
        // position.
        for (int i2 = 0; i2 < i; i2++) {
            writer.encodeLong(this.descriptor, i2, jArr[i2]);
        }
    }
}
