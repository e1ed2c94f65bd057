/*
 * Holds an immutable user record with eight nullable fields and converts it to and from an encoded
 * structure through the nested $serializer singleton. Encoding runs serialize, then
 * beginStructure, then the static write, which emits each field at a fixed index from 0 to 7, then
 * endStructure. Decoding loops over the element indices the reader reports and sets one bit of a
 * mask for each field it sees. The constructor then rejects the object unless all eight bits are
 * set. The descriptor built once in the static block fixes the encoded names and the index order
 * that write, deserialize and childSerializers all rely on.
 */
package com.kakao.sdk.partner.user.model;

import java.util.Date;
import java.util.Map;

import unnamed.BooleanSerializer;
import unnamed.BuiltinSerializers;
import unnamed.ContextualSerializer;
import unnamed.Decoder;
import unnamed.DescriptorBuilder;
import unnamed.Errors;
import unnamed.FieldErrors;
import unnamed.GeneratedSerializer;
import unnamed.Intrinsics;
import unnamed.KotlinReflection;
import unnamed.LongSerializer;
import unnamed.MapSerializer;
import unnamed.Reader;
import unnamed.SerialDescriptor;
import unnamed.Serializable;
import unnamed.SerializerConfig;
import unnamed.StringSerializer;
import unnamed.ValueEncoder;
import unnamed.Writer;

@Serializable
public final class PartnerUser {
    public static final com.kakao.sdk.partner.user.model.PartnerUser.Companion Companion = new Companion();
    /**
     * Any of these fields may hold null; write hands every field, nulls included, to the encoder,
     * and presence is tracked separately from value during decoding.
     */
    private final java.lang.Long id;
    private final java.util.Map<java.lang.String, java.lang.String> properties;
    private final com.kakao.sdk.partner.user.model.PartnerAccount kakaoAccount;
    private final java.lang.String groupUserToken;
    private final java.lang.Boolean hasSignedUp;
    private final com.kakao.sdk.partner.user.model.ForPartner forPartner;
    /**
     * Both Date fields go through a ContextualSerializer keyed by the Date class rather than a
     * fixed serializer, in write, childSerializers and deserialize alike.
     */
    private final java.util.Date connectedAt;
    private final java.util.Date synchedAt;
    
    /**
     * deserialize calls this with seenMask holding bit i for field index i. A null argument is
     * still accepted as long as its bit is set.
     */
    public PartnerUser(int seenMask, java.lang.Long id, java.util.Map properties, com.kakao.sdk.partner.user.model.PartnerAccount kakaoAccount, java.lang.String groupUserToken, java.lang.Boolean hasSignedUp, com.kakao.sdk.partner.user.model.ForPartner forPartner, java.util.Date connectedAt, java.util.Date synchedAt) {
        super();
        // all eight fields are required
        if (255 != (seenMask & 0xff)) {
            // Only the low eight bits are checked. For example, a mask of 0xBF means bit 6 is
            // missing, so connected_at never appeared in the input and the check fails. The helper
            // receives the mask, the expected 255 and the descriptor.
            Errors.throwMissingFieldException(seenMask, 255, $serializer.INSTANCE.getDescriptor());
            // If the helper ever returned, throw null would raise a NullPointerException, so the
            // assignments below never run for an incomplete mask.
            throw null;
        }
        this.id = id;
        this.properties = properties;
        this.kakaoAccount = kakaoAccount;
        this.groupUserToken = groupUserToken;
        this.hasSignedUp = hasSignedUp;
        this.forPartner = forPartner;
        this.connectedAt = connectedAt;
        this.synchedAt = synchedAt;
    }
    
    /**
     * Callers must call beginStructure before this and endStructure after it, as serialize does.
     * Each index must match the position of the same name in the descriptor and the case number in
     * deserialize, or values would land under the wrong keys.
     */
    public static final void write(com.kakao.sdk.partner.user.model.PartnerUser self, Writer writer, DescriptorBuilder serialDesc) {
        writer.encodeNullableSerializableElement(serialDesc, 0, LongSerializer.INSTANCE, self.id);
        // A fresh String-to-String MapSerializer is created on every call; the same pairing is
        // repeated in childSerializers and deserialize and must stay identical.
        writer.encodeNullableSerializableElement(serialDesc, 1, new MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE), self.properties);
        writer.encodeNullableSerializableElement(serialDesc, 2, PartnerAccount.$serializer.INSTANCE, self.kakaoAccount);
        writer.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, self.groupUserToken);
        writer.encodeNullableSerializableElement(serialDesc, 4, BooleanSerializer.INSTANCE, self.hasSignedUp);
        writer.encodeNullableSerializableElement(serialDesc, 5, ForPartner.$serializer.INSTANCE, self.forPartner);
        writer.encodeNullableSerializableElement(serialDesc, 6, new ContextualSerializer(KotlinReflection.getOrCreateKotlinClass(Date.class), new SerializerConfig[0]), self.connectedAt);
        writer.encodeNullableSerializableElement(serialDesc, 7, new ContextualSerializer(KotlinReflection.getOrCreateKotlinClass(Date.class), new SerializerConfig[0]), self.synchedAt);
    }
    
    public static final class $serializer implements GeneratedSerializer {
        public static final com.kakao.sdk.partner.user.model.PartnerUser.$serializer INSTANCE = new $serializer();
        private static final DescriptorBuilder descriptor;
        
        static {
            // The element count 8 must equal the number of addElement calls below. The order of
            // those calls defines the indices 0 to 7 that every other method uses, and the strings
            // are the encoded key names.
            DescriptorBuilder builder = new DescriptorBuilder("com.kakao.sdk.partner.user.model.PartnerUser", INSTANCE, 8);
            builder.addElement("id", false);
            builder.addElement("properties", false);
            builder.addElement("kakao_account", false);
            builder.addElement("group_user_token", false);
            builder.addElement("has_signed_up", false);
            builder.addElement("for_partner", false);
            builder.addElement("connected_at", false);
            builder.addElement("synched_at", false);
            descriptor = builder;
        }
        
        @Override
        public final void serialize(ValueEncoder encoder, java.lang.Object obj) {
            PartnerUser user = (PartnerUser) obj;
            DescriptorBuilder descriptor = $serializer.descriptor;
            // write must receive this same writer and descriptor so the fields are emitted inside
            // the structure opened here.
            Writer writer = encoder.beginStructure(descriptor);
            PartnerUser.write(user, writer, descriptor);
            writer.endStructure(descriptor);
        }
        
        @Override
        public final SerializerConfig[] childSerializers() {
            // One entry per element in index order, each wrapped as nullable, mirroring the
            // serializers that write and deserialize use for the same index.
            return new SerializerConfig[]{BuiltinSerializers.getNullable(LongSerializer.INSTANCE),
                    BuiltinSerializers.getNullable(new MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE)),
                    BuiltinSerializers.getNullable(PartnerAccount.$serializer.INSTANCE),
                    BuiltinSerializers.getNullable(StringSerializer.INSTANCE),
                    BuiltinSerializers.getNullable(BooleanSerializer.INSTANCE),
                    BuiltinSerializers.getNullable(ForPartner.$serializer.INSTANCE),
                    BuiltinSerializers.getNullable(new ContextualSerializer(KotlinReflection.getOrCreateKotlinClass(Date.class), new SerializerConfig[0])),
                    BuiltinSerializers.getNullable(new ContextualSerializer(KotlinReflection.getOrCreateKotlinClass(Date.class), new SerializerConfig[0]))};
        }
        
        @Override
        public final java.lang.Object deserialize(Decoder decoder) {
            DescriptorBuilder descriptor = $serializer.descriptor;
            Reader reader = decoder.beginStructure(descriptor);
            // Bit i is set once element i has been read. For example, reading only id, properties
            // and synched_at gives 1 | 2 | 0x80 = 0x83, which the constructor rejects.
            int seenMask = 0;
            // Each slot starts as null and is passed back as the previous value if the same index
            // appears again in the input.
            Object id = null;
            Object properties = null;
            Object kakaoAccount = null;
            Object groupUserToken = null;
            Object hasSignedUp = null;
            Object forPartner = null;
            Object connectedAt = null;
            Object synchedAt = null;
            boolean reading = true;
            while (reading) {
                // -1 ends the loop, 0 to 7 map to descriptor positions, and any other index is
                // treated as an unknown field.
                int index = reader.decodeElementIndex(descriptor);
                switch (index) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        id = reader.decodeNullableSerializableElement(descriptor, 0, LongSerializer.INSTANCE, id);
                        seenMask |= 1;
                        break;
                    case 1:
                        properties = reader.decodeNullableSerializableElement(descriptor, 1, new MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE), properties);
                        seenMask |= 2;
                        break;
                    case 2:
                        kakaoAccount = reader.decodeNullableSerializableElement(descriptor, 2, PartnerAccount.$serializer.INSTANCE, kakaoAccount);
                        seenMask |= 4;
                        break;
                    case 3:
                        groupUserToken = reader.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, groupUserToken);
                        seenMask |= 8;
                        break;
                    case 4:
                        hasSignedUp = reader.decodeNullableSerializableElement(descriptor, 4, BooleanSerializer.INSTANCE, hasSignedUp);
                        seenMask |= 0x10;
                        break;
                    case 5:
                        forPartner = reader.decodeNullableSerializableElement(descriptor, 5, ForPartner.$serializer.INSTANCE, forPartner);
                        seenMask |= 0x20;
                        break;
                    case 6:
                        connectedAt = reader.decodeNullableSerializableElement(descriptor, 6, new ContextualSerializer(KotlinReflection.getOrCreateKotlinClass(Date.class), new SerializerConfig[0]), connectedAt);
                        seenMask |= 0x40;
                        break;
                    case 7:
                        synchedAt = reader.decodeNullableSerializableElement(descriptor, 7, new ContextualSerializer(KotlinReflection.getOrCreateKotlinClass(Date.class), new SerializerConfig[0]), synchedAt);
                        seenMask |= 0x80;
                        break;
                    default:
                        FieldErrors.throwUnknownField(index);
                        // Reached only if the helper does not throw; deserialize would then return
                        // null instead of a user.
                        return null;
                }
            }
            // The structure is closed before construction, so a missing field is reported only
            // after the whole input has been read.
            reader.endStructure(descriptor);
            // The casts do not check presence; the constructor's mask check is what rejects absent
            // fields.
            return new PartnerUser(seenMask, (Long) id, (Map) properties, (PartnerAccount) kakaoAccount, (String) groupUserToken,
                    (Boolean) hasSignedUp, (ForPartner) forPartner, (Date) connectedAt, (Date) synchedAt);
        }
        
        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }
    }
    
    @java.lang.Override()
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PartnerUser)) {
            return false;
        }
        PartnerUser user = (PartnerUser) other;
        if (!Intrinsics.areEqual(id, user.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(properties, user.properties)) {
            return false;
        }
        if (!Intrinsics.areEqual(kakaoAccount, user.kakaoAccount)) {
            return false;
        }
        if (!Intrinsics.areEqual(groupUserToken, user.groupUserToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(hasSignedUp, user.hasSignedUp)) {
            return false;
        }
        if (!Intrinsics.areEqual(forPartner, user.forPartner)) {
            return false;
        }
        if (!Intrinsics.areEqual(connectedAt, user.connectedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(synchedAt, user.synchedAt)) {
            return false;
        }
        return true;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        int result = (id == null ? 0 : id.hashCode()) * 31;
        result = (result + (properties == null ? 0 : properties.hashCode())) * 31;
        result = (result + (kakaoAccount == null ? 0 : kakaoAccount.hashCode())) * 31;
        result = (result + (groupUserToken == null ? 0 : groupUserToken.hashCode())) * 31;
        result = (result + (hasSignedUp == null ? 0 : hasSignedUp.hashCode())) * 31;
        result = (result + (forPartner == null ? 0 : forPartner.hashCode())) * 31;
        result = (result + (connectedAt == null ? 0 : connectedAt.hashCode())) * 31;
        return result + (synchedAt == null ? 0 : synchedAt.hashCode());
    }
    
    @java.lang.Override()
    public final java.lang.String toString() {
        return "PartnerUser(id=" + id + ", properties=" + properties + ", kakaoAccount=" + kakaoAccount
                + ", groupUserToken=" + groupUserToken + ", hasSignedUp=" + hasSignedUp + ", forPartner=" + forPartner
                + ", connectedAt=" + connectedAt + ", synchedAt=" + synchedAt + ")";
    }
    
    public static final class Companion {
        
        /**
         * Returns the same $serializer singleton on every call rather than a new instance.
         */
        public final SerializerConfig serializer() {
            return $serializer.INSTANCE;
        }
        
    }
}
