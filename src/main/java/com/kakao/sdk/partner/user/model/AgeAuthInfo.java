/*
 * Models the result of an age-verification lookup as six nullable fields and makes it
 * serializable. The nested $serializer describes six snake_case elements such as "auth_level" and
 * "has_ci". writeSelf encodes every field by index, and deserialize gathers the fields into a seen
 * bitmask before calling the validating constructor. AgeAuthLevel supplies its own serializer
 * through its Companion. Date values go through a ClassSerializer built on the spot for Date.
 */
package com.kakao.sdk.partner.user.model;

import java.util.Date;

import unnamed.IntSerializer;
import unnamed.PluginGeneratedSerialDescriptor;
import unnamed.Decoder;
import unnamed.ListenerBase;
import unnamed.BooleanSerializer;
import unnamed.ValueEncoder;
import unnamed.SerialUtils;
import unnamed.ClassSerializer;
import unnamed.Intrinsics;
import unnamed.Reader;
import unnamed.SerialDescriptor;
import unnamed.Writer;
import unnamed.LongSerializer;
import unnamed.KotlinReflection;
import unnamed.BuiltinSerializers;
import unnamed.Serializable;
import unnamed.GeneratedSerializer;
import unnamed.SerializerConfig;

/**
 * Every field may hold null, but every field must still be present in the input, because the
 * constructor requires all six seen bits.
 */
@Serializable
public final class AgeAuthInfo {
    public static final Companion Companion = new Companion();

    /***
     * The user's ID
     */
    private final Long id;

    /***
     * Classification of age verification
     */
    private final AgeAuthLevel authLevel;

    /***
     * Numeric code corresponding to [authLevel]
     */
    private final Integer authLevelCode;

    /***
     * Whether the age limit check was bypassed
     */
    private final Boolean bypassAgeLimit;

    /***
     * Time when the age was verified
     */
    private final Date authenticatedAt;

    /***
     * Whether a connected information (CI) value is available
     */
    private final Boolean hasCi;

    /**
     * seen1 carries one bit per field in descriptor order, from bit 0 for id up to bit 5 for
     * hasCi. For example, input missing only has_ci gives 31, 31 & 63 is not 63, and the
     * missing-field error is raised. An element present with a null value still sets its bit.
     */
    public AgeAuthInfo(int seen1, Long id, AgeAuthLevel authLevel, Integer authLevelCode,
                        Boolean bypassAgeLimit, Date authenticatedAt, Boolean hasCi) {
        super();
        // All six fields are required; each bit marks one as read
        if ((seen1 & 63) != 63) {
            ListenerBase.throwMissingField(seen1, 63, $serializer.INSTANCE.getDescriptor());
            // Ends the branch without assigning the final fields; the throw itself would raise a
            // NullPointerException if reached.
            throw null;
        }

        this.id = id;
        this.authLevel = authLevel;
        this.authLevelCode = authLevelCode;
        this.bypassAgeLimit = bypassAgeLimit;
        this.authenticatedAt = authenticatedAt;
        this.hasCi = hasCi;
    }

    /**
     * Each field is written as a nullable element at the index matching the descriptor, so null
     * values are encoded rather than skipped. The Date serializer is constructed anew on every
     * call.
     */
    public static final void writeSelf(AgeAuthInfo self, Writer output, PluginGeneratedSerialDescriptor serialDesc) {
        output.encodeNullableSerializableElement(serialDesc, 0, LongSerializer.INSTANCE, self.id);
        output.encodeNullableSerializableElement(serialDesc, 1, AgeAuthLevel.Companion.serializer(), self.authLevel);
        output.encodeNullableSerializableElement(serialDesc, 2, IntSerializer.INSTANCE, self.authLevelCode);
        output.encodeNullableSerializableElement(serialDesc, 3, BooleanSerializer.INSTANCE, self.bypassAgeLimit);
        output.encodeNullableSerializableElement(serialDesc, 4, new ClassSerializer(KotlinReflection.createKotlinClass(Date.class), new SerializerConfig[0]), self.authenticatedAt);
        output.encodeNullableSerializableElement(serialDesc, 5, BooleanSerializer.INSTANCE, self.hasCi);
    }

    /**
     * authLevel is compared by reference; the other five fields go through Intrinsics.areEqual.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AgeAuthInfo)) return false;
        AgeAuthInfo that = (AgeAuthInfo) o;
        if (!Intrinsics.areEqual(id, that.id)) return false;
        if (authLevel != that.authLevel) return false;
        if (!Intrinsics.areEqual(authLevelCode, that.authLevelCode))
            return false;
        if (!Intrinsics.areEqual(bypassAgeLimit, that.bypassAgeLimit))
            return false;
        if (!Intrinsics.areEqual(authenticatedAt, that.authenticatedAt))
            return false;
        if (!Intrinsics.areEqual(hasCi, that.hasCi)) return false;
        return true;
    }

    /**
     * Standard 31-multiplier hash in which a null field contributes 0. For example, with only id
     * set and id hashing to 5, the result is 5*31^5.
     */
    @Override
    public final int hashCode() {
        int result = id == null ? 0 : id.hashCode();
        result = result * 31 + (authLevel == null ? 0 : authLevel.hashCode());
        result = result * 31 + (authLevelCode == null ? 0 : authLevelCode.hashCode());
        result = result * 31 + (bypassAgeLimit == null ? 0 : bypassAgeLimit.hashCode());
        result = result * 31 + (authenticatedAt == null ? 0 : authenticatedAt.hashCode());
        result = result * 31 + (hasCi == null ? 0 : hasCi.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "AgeAuthInfo(" +
          "id=" + id + ", " +
          "authLevel=" + authLevel + ", " +
          "authLevelCode=" + authLevelCode + ", " +
          "bypassAgeLimit=" + bypassAgeLimit + ", " +
          "authenticatedAt=" + authenticatedAt + ", " +
          "hasCi=" + hasCi + ')';
    }

    /**
     * Singleton serializer; its descriptor maps the Java fields to snake_case element names, all
     * marked non-optional.
     */
    public static final class $serializer implements GeneratedSerializer {
        public static final AgeAuthInfo.$serializer INSTANCE;

        private static final PluginGeneratedSerialDescriptor descriptor;
        static {
            INSTANCE = new AgeAuthInfo.$serializer();
            // Element names are added in the order that fixes the indices 0–5 used by writeSelf,
            // deserialize and the constructor's bitmask.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.kakao.sdk.partner.user.model.AgeAuthInfo", INSTANCE, 6);
            serialDesc.addElement("id", false);
            serialDesc.addElement("auth_level", false);
            serialDesc.addElement("auth_level_code", false);
            serialDesc.addElement("bypass_age_limit", false);
            serialDesc.addElement("authenticated_at", false);
            serialDesc.addElement("has_ci", false);
            descriptor = serialDesc;
        }

        /**
         * Opens the structure, delegates the six elements to writeSelf, and closes it.
         */
        @Override
        public final void serialize(ValueEncoder encoder, Object value) {
            AgeAuthInfo info = (AgeAuthInfo)value;
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            Writer output = encoder.beginField(serialDesc);
            AgeAuthInfo.writeSelf(info, output, serialDesc);
            output.endStructure(serialDesc);
        }

        /**
         * Wraps each child serializer as nullable, matching the nullable encode and decode calls;
         * the array order must stay aligned with the element indices.
         */
        @Override
        public final SerializerConfig[] childSerializers() {
            SerializerConfig idSerializer = BuiltinSerializers.nullable(LongSerializer.INSTANCE);
            SerializerConfig authLevelSerializer = BuiltinSerializers.nullable(AgeAuthLevel.Companion.serializer());
            SerializerConfig authLevelCodeSerializer = BuiltinSerializers.nullable(IntSerializer.INSTANCE);
            SerializerConfig bypassAgeLimitSerializer = BuiltinSerializers.nullable(BooleanSerializer.INSTANCE);
            SerializerConfig authenticatedAtSerializer = BuiltinSerializers.nullable(new ClassSerializer(KotlinReflection.createKotlinClass(Date.class), new SerializerConfig[0]));
            SerializerConfig hasCiSerializer = BuiltinSerializers.nullable(BooleanSerializer.INSTANCE);
            return new SerializerConfig[]{idSerializer, authLevelSerializer, authLevelCodeSerializer, bypassAgeLimitSerializer, authenticatedAtSerializer, hasCiSerializer};
        }

        /**
         * Decoded values are held as Object until the end, then cast to their field types when
         * passed to the constructor.
         */
        @Override
        public final Object deserialize(Decoder decoder) {
            Object bypassAgeLimit = null;
            Object hasCi = null;
            Object authenticatedAt = null;
            Object id = null;
            Object authLevel = null;
            Object authLevelCode = null;
            int seen = 0;
            PluginGeneratedSerialDescriptor serialDesc = descriptor;
            Reader input = decoder.beginStructure(serialDesc);
            boolean reading = true;

            // Loops until the decoder returns -1. Each recognized index decodes its element,
            // passes any earlier value for that field as the previous value, and sets the matching
            // seen bit.
            while(reading) {
                int index = input.decodeElementIndex(serialDesc);
                switch(index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        id = input.decodeNullableSerializableElement(serialDesc, 0, LongSerializer.INSTANCE, id);
                        seen |= 1;
                        break;
                    case 1:
                        authLevel = input.decodeNullableSerializableElement(serialDesc, 1, AgeAuthLevel.Companion.serializer(), authLevel);
                        seen |= 2;
                        break;
                    case 2:
                        authLevelCode = input.decodeNullableSerializableElement(serialDesc, 2, IntSerializer.INSTANCE, authLevelCode);
                        seen |= 4;
                        break;
                    case 3:
                        bypassAgeLimit = input.decodeNullableSerializableElement(serialDesc, 3, BooleanSerializer.INSTANCE, bypassAgeLimit);
                        seen |= 8;
                        break;
                    case 4:
                        // Builds the same kind of Date ClassSerializer that writeSelf and
                        // childSerializers use, so encoding and decoding stay symmetric.
                        authenticatedAt = input.decodeNullableSerializableElement(serialDesc, 4, new ClassSerializer(KotlinReflection.createKotlinClass(Date.class), new SerializerConfig[0]), authenticatedAt);
                        seen |= 16;
                        break;
                    case 5:
                        hasCi = input.decodeNullableSerializableElement(serialDesc, 5, BooleanSerializer.INSTANCE, hasCi);
                        seen |= 32;
                        break;
                    default:
                        // An unrecognized element index aborts decoding rather than being skipped.
                        SerialUtils.throwUnknownField(index);
                        return null;
                }
            }

            input.endStructure(serialDesc);
            return new AgeAuthInfo(seen, (Long)id, (AgeAuthLevel)authLevel, (Integer)authLevelCode, (Boolean)bypassAgeLimit, (Date)authenticatedAt, (Boolean)hasCi);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return (SerialDescriptor)descriptor;
        }
    }

    /**
     * Gives callers the singleton serializer without naming the nested $serializer type.
     */
    public static final class Companion {
        public final SerializerConfig serializer() {
            return $serializer.INSTANCE;
        }
    }
}
