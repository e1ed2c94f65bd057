package unnamed;

import com.google.firebase.encoders.proto.Protobuf;

/**
 * Runtime instance of the Protobuf annotation carrying only a tag. Encoding is always
 * Protobuf.IntEncoding.DEFAULT.
 */
public final class ProtobufTagAnnotation implements Protobuf {
    public final int tag;

    @Override
    public final int tag() {
        return this.tag;
    }

    public ProtobufTagAnnotation(int tag) {
        this.tag = tag;
    }

    @Override
    public final Protobuf.IntEncoding intEncoding() {
        return Protobuf.IntEncoding.DEFAULT;
    }

    @Override
    public final Class annotationType() {
        return Protobuf.class;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof Protobuf) {
            Protobuf other = (Protobuf) obj;
            // Equal to any Protobuf with the same tag and default encoding, including ones
            // produced by real annotations.
            if (this.tag == other.tag() && Protobuf.IntEncoding.DEFAULT.equals(other.intEncoding())) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines tag and encoding in annotation style, so equal instances always hash alike.
        return (this.tag ^ 0xde0d66) + (Protobuf.IntEncoding.DEFAULT.hashCode() ^ 0x79ad669e);
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + Protobuf.IntEncoding.DEFAULT + ")";
    }
}
