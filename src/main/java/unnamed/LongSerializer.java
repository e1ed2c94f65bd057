/*
 * Serializes Long values as primitive longs under the descriptor name kotlin.Long. serialize
 * accepts any Number and writes its longValue, so a Double 2.9 is written as 2. deserialize boxes
 * the decoded long.
 */
package unnamed;

public final class LongSerializer implements SerializerConfig {
    public static final LongSerializer INSTANCE = new LongSerializer();
    public static final PrimitiveSerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.Long", PrimitiveKind.LONG);

    @Override 
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override 
    public final void serialize(ValueEncoder valueEncoder, Object obj) {
        valueEncoder.writeLong(((Number) obj).longValue());
    }

    @Override 
    public final Object deserialize(Decoder decoder) {
        return Long.valueOf(decoder.decodeLong());
    }
}
