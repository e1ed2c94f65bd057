/*
 * Serializer for the JSON null value. Encoding has PropertyAdapter verify the encoder and then
 * calls endMessage on it. Decoding accepts only a null literal and returns the shared
 * JsonNullValue instance.
 */
package unnamed;

public final class JsonNullSerializer implements SerializerConfig {
    public static final JsonNullSerializer INSTANCE = new JsonNullSerializer();
    public static final ListenerBase descriptor;

    static {
        // Built once with no child element descriptors and shared by every use of this serializer.
        ListenerBase nullDescriptor = DescriptorFactory.buildDescriptor("kotlinx.serialization.json.JsonNull", DescriptorKind.jsonNullKind, new SchemaDescriptor[0]);
        descriptor = nullDescriptor;
    }

    @Override
    public void serialize(ValueEncoder encoder, Object value) {
        ((JsonNullValue) value).getClass();
        PropertyAdapter.verifyEncoder(encoder);
        encoder.endMessage();
    }

    @Override
    public Object deserialize(ValueDecoder decoder) {
        PropertyAdapter.verifyDecoder(decoder);
        // Any non-null token makes decoding fail with JsonDecodingError instead of returning the
        // singleton.
        if (decoder.hasNonNullValue()) {
            throw new JsonDecodingError("Expected 'null' literal");
        }
        return JsonNullValue.INSTANCE;
    }

    @Override
    public SchemaDescriptor getDescriptor() {
        return descriptor;
    }
}
