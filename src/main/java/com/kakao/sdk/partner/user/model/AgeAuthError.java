/*
 * Defines an age-verification error that is both a RuntimeException and a serializable value with
 * a required cause and a required message. The nested $serializer turns it into and out of a
 * two-element structure. writeSelf encodes the fields by element index. deserialize collects
 * whichever fields arrive and then hands a bitmask of seen fields to the constructor, which
 * rejects the object unless both were read. The Companion exposes that singleton serializer to
 * callers.
 */
package com.kakao.sdk.partner.user.model;

import unnamed.StringSerializer;
import unnamed.PluginGeneratedSerialDescriptor;
import unnamed.Decoder;
import unnamed.ListenerBase;
import unnamed.ValueEncoder;
import unnamed.SerialUtils;
import unnamed.Intrinsics;
import unnamed.Reader;
import unnamed.SerialDescriptor;
import unnamed.Writer;
import unnamed.Serializable;
import unnamed.GeneratedSerializer;
import unnamed.SerializerConfig;

/**
 * Serializable age verification error with a cause and a message.
 *
 */
@Serializable
public final class AgeAuthError extends RuntimeException {
    /**
     * Shared entry point used to get this class's serializer without touching the nested
     * $serializer type directly.
     */
    public static final Companion Companion = new Companion();

    /**
     *  Details about the error.
     */
    private final AgeAuthErrorCause reason;

    /** The error message. */
    private final String msg;

    /**
     * Constructor used by deserialization: seen1 is a bitmask where bit 0 stands for reason and
     * bit 1 stands for msg, so only a value of 3 in those bits passes.
     */
    public AgeAuthError(int seen1, AgeAuthErrorCause reason, String msg) {
        super();
        // Both fields are required; bits 0 and 1 mark them as read
        if ((seen1 & 3) != 3) {
            ListenerBase.throwMissingField(seen1, 3, $serializer.INSTANCE.getDescriptor());
            // Ends the branch so the final fields need no assignment on this path; if the call
            // above ever returned, this line would throw a NullPointerException.
            throw null;
        }
        this.reason = reason;
        this.msg = msg;
    }

    /**
     * The element indices 0 and 1 must match the order in which the descriptor adds "reason" and
     * "msg", or output and descriptor would disagree.
     */
    public static final void writeSelf(AgeAuthError self, Writer output, PluginGeneratedSerialDescriptor serialDesc) {
        output.encodeSerializableElement(serialDesc, 0, AgeAuthErrorCauseSerializer.INSTANCE, self.reason);
        output.encodeStringElement(serialDesc, 1, self.msg);
    }

    /**
     * reason is compared by reference, while msg is compared through Intrinsics.areEqual.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AgeAuthError)) {
            return false;
        } else {
            AgeAuthError that = (AgeAuthError)other;
            if (this.reason != that.reason) {
                return false;
            } else {
                return Intrinsics.areEqual(this.msg, that.msg);
            }
        }
    }

    /**
     * Combines the two field hashes as reason*31 + msg; for example, hashes 7 and 2 give 7*31+2 =
     * 219.
     */
    @Override
    public final int hashCode() {
        int result = this.reason.hashCode();
        return result * 31 + this.msg.hashCode();
    }

    @Override public final String toString() {
        return "AgeAuthError(reason=" + this.reason + ", msg=" + this.msg + ')';
    }

    /**
     * Singleton serializer whose static block builds a descriptor with two elements, neither
     * marked optional.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE;
        private static final PluginGeneratedSerialDescriptor descriptor;
        static {
            INSTANCE = new $serializer();
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.kakao.sdk.partner.user.model.AgeAuthError", INSTANCE, 2);
            serialDesc.addElement("reason", false);
            serialDesc.addElement("msg", false);
            descriptor = serialDesc;
        }

        /**
         * Opens the structure, lets writeSelf emit both elements, then closes the same structure.
         */
        @Override
        public final void serialize(ValueEncoder encoder, Object value) {
            AgeAuthError error = (AgeAuthError)value;
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            Writer output = encoder.beginField(serialDesc);
            AgeAuthError.writeSelf(error, output, serialDesc);
            output.endStructure(serialDesc);
        }

        /**
         * Child serializers in element order: index 0 is the enum serializer for reason and index
         * 1 is the string serializer for msg.
         */
        @Override
        public final SerializerConfig[] childSerializers() {
            SerializerConfig reasonSerializer = AgeAuthErrorCauseSerializer.INSTANCE;
            SerializerConfig msgSerializer = StringSerializer.INSTANCE;
            return new SerializerConfig[] {reasonSerializer, msgSerializer};
        }

        /**
         * Reads elements in whatever order the decoder yields them, ORing one bit per field into
         * seen. For example, input holding only msg leaves seen at 2, and the constructor then
         * reports reason as missing.
         */
        @Override
        public final Object deserialize(Decoder decoder) {
            boolean reading = true;
            Object msg = null;
            int seen = 0;
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            Reader input = decoder.beginStructure(serialDesc);
            Object reason = null;

            while(reading) {
                int index = input.decodeElementIndex(serialDesc);
                switch(index) {
                // An index of -1 signals the end of the structure.
                case -1:
                    reading = false;
                    break;
                case 0:
                    reason = input.decodeSerializableElement(serialDesc, 0, AgeAuthErrorCauseSerializer.INSTANCE, reason);
                    seen |= 1;
                    break;
                case 1:
                    msg = input.decodeStringElement(serialDesc, 1);
                    seen |= 2;
                    break;
                default:
                    // Any index other than 0 or 1 is rejected, so input with extra fields fails
                    // instead of being ignored.
                    SerialUtils.throwUnknownField(index);
                    return null;
                }
            }

            input.endStructure(serialDesc);
            return new AgeAuthError(seen, (AgeAuthErrorCause)reason, (String)msg);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }

    public static final class Companion {
        public final SerializerConfig serializer() {
            return $serializer.INSTANCE;
        }
    }
}
