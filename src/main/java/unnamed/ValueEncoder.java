package unnamed;

/**
 * Each write method takes one value. Structured output starts from beginField or beginMessage,
 * which both return a StructureEncoder.
 */
public interface ValueEncoder {
    ValueEncoder childWriter(final ClassDescriptor p0);

    void endMessage();

    void writeBoolean(final boolean p0);

    void writeByte(final byte p0);

    void writeChar(final char p0);

    void writeDouble(final double p0);

    void writeField(final ClassDescriptor p0, final int p1);

    void writeFloat(final float p0);

    void writeInt(final int p0);

    void writeLong(final long p0);

    void writeShort(final short p0);

    void writeString(final String p0);

    StructureEncoder beginField(final ClassDescriptor p0);

    StructureEncoder beginMessage(final ClassDescriptor p0, final int p1);

    TicketBinding getSchema();

    void writeExtension(final SerializerConfig p0, final Object p1);
}
