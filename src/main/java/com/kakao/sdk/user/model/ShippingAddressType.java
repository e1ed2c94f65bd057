/*
 * Lists shipping address kinds with UNKNOWN marked as the fallback, and routes serialization
 * through ShippingAddressTypeSerializer. The companion reads that serializer from a Lazy holder
 * built from a separate initializer object.
 */
package com.kakao.sdk.user.model;

import unnamed.CollectionUtils;
import unnamed.Fallback;
import unnamed.Lazy;
import unnamed.Serializable;
import unnamed.SerializerConfig;

/**
 * Enum representing the types of shipping addresses.
 * UNKNOWN is used for values that match no other constant.
 */
@Serializable(with = com.kakao.sdk.user.model.ShippingAddressTypeSerializer.class)
public enum ShippingAddressType {
    
    /**
     * OLD and NEW carry no SerialName annotation, unlike the constants of the other enums here, so
     * renaming them may change how they are encoded.
     */
    OLD,
    
    NEW,
    
    @Fallback()
    UNKNOWN;
    public static final com.kakao.sdk.user.model.ShippingAddressType.Companion Companion = new Companion();
    private static final Lazy $cachedSerializer$delegate = CollectionUtils.lazy(ShippingAddressType$Companion$$cachedSerializer$delegate$1.INSTANCE);
    
    public static final Lazy getCachedSerializerDelegate() {
        return $cachedSerializer$delegate;
    }
    
    ShippingAddressType() {
    }
    
    public static final class Companion {
        
        public final SerializerConfig serializer() {
            return (SerializerConfig) ShippingAddressType.getCachedSerializerDelegate().getValue();
        }
        
    }
}
