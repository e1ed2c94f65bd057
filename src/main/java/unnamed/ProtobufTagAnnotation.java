package unnamed;

/**
 * Runtime instance of the ProtoField annotation carrying only a tag. Encoding is always
 * IntegerEncoding.DEFAULT.
 */
public final class ProtobufTagAnnotation implements ProtoField {
    public final int tag;

    @Override
    public final int tag() {
        return this.tag;
    }

    public ProtobufTagAnnotation(int tag) {
        this.tag = tag;
    }

    @Override
    public final IntegerEncoding intEncoding() {
        return IntegerEncoding.DEFAULT;
    }

    @Override
    public final Class annotationType() {
        return ProtoField.class;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof ProtoField) {
            ProtoField other = (ProtoField) obj;
            // Equal to any ProtoField with the same tag and default encoding, including ones
            // produced by real annotations.
            if (this.tag == other.tag() && IntegerEncoding.DEFAULT.equals(other.intEncoding())) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines tag and encoding in annotation style, so equal instances always hash alike.
        return (this.tag ^ 0xde0d66) + (IntegerEncoding.DEFAULT.hashCode() ^ 0x79ad669e);
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + IntegerEncoding.DEFAULT + ")";
    }
}
