/*
 * Declares a writer for primitives and strings, plus calls that take a ClassDescriptor.
 * childWriter returns another ValueEncoder, while beginField and beginMessage return a
 * StructureEncoder; beginMessage also takes a collection size. writeExtension pairs a value with a
 * SerializerConfig.
 */
package unnamed;

public interface ValueEncoder {
    ValueEncoder childWriter(final ClassDescriptor descriptor);

    void endMessage();

    void writeBoolean(final boolean value);

    void writeByte(final byte value);

    void writeChar(final char value);

    void writeDouble(final double value);

    void writeField(final ClassDescriptor descriptor, final int index);

    void writeFloat(final float value);

    void writeInt(final int value);

    void writeLong(final long value);

    void writeShort(final short value);

    void writeString(final String value);

    StructureEncoder beginField(final ClassDescriptor descriptor);

    StructureEncoder beginMessage(final ClassDescriptor descriptor, final int collectionSize);

    TicketBinding getSchema();

    void writeExtension(final SerializerConfig serializer, final Object value);
}
