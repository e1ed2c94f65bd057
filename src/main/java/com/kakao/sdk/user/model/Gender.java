/*
 * Lists gender values, encoded as lowercase "female" and "male", with UNKNOWN marked as the
 * fallback, and routes serialization through GenderSerializer. The companion reads that serializer
 * from a Lazy holder built from a separate initializer object.
 */
package com.kakao.sdk.user.model;

import unnamed.CollectionUtils;
import unnamed.Fallback;
import unnamed.Lazy;
import unnamed.SerialName;
import unnamed.Serializable;
import unnamed.SerializerConfig;

@Serializable(with = com.kakao.sdk.user.model.GenderSerializer.class)
public enum Gender {
    
    /**
     * The encoded names are lowercase even though the constant names are uppercase, so renaming a
     * constant does not change its encoded form.
     */
    @SerialName(value = "female")
    FEMALE,
    
    @SerialName(value = "male")
    MALE,
    
    @Fallback()
    UNKNOWN;
    public static final com.kakao.sdk.user.model.Gender.Companion Companion = new Companion();
    private static final Lazy $cachedSerializer$delegate = CollectionUtils.lazy(Gender$Companion$$cachedSerializer$delegate$1.INSTANCE);
    
    public static final Lazy getCachedSerializerDelegate() {
        return $cachedSerializer$delegate;
    }
    
    Gender() {
    }
    
    public static final class Companion {
        
        public final SerializerConfig serializer() {
            return (SerializerConfig) Gender.getCachedSerializerDelegate().getValue();
        }
        
    }
}
