/*
 * Lists birthday calendar kinds encoded as SOLAR and LUNAR, with UNKNOWN marked as the fallback
 * constant, and routes serialization through BirthdayTypeSerializer. The companion fetches that
 * serializer from a Lazy holder built from a separate initializer object, so a serializer is not
 * constructed on each request.
 */
package com.kakao.sdk.user.model;

import unnamed.CollectionUtils;
import unnamed.Fallback;
import unnamed.Lazy;
import unnamed.SerialName;
import unnamed.Serializable;
import unnamed.SerializerConfig;

/**
 * Enum representing different types of birthdays.
 */
@Serializable(with = com.kakao.sdk.user.model.BirthdayTypeSerializer.class)
public enum BirthdayType {
    
    @SerialName(value = "SOLAR")
    SOLAR,
    
    @SerialName(value = "LUNAR")
    LUNAR,
    
    @Fallback()
    UNKNOWN;
    public static final com.kakao.sdk.user.model.BirthdayType.Companion Companion = new Companion();
    /**
     * Wraps the initializer singleton in a Lazy; the companion's serializer() reads it through
     * getValue and casts the result.
     */
    private static final Lazy $cachedSerializer$delegate = CollectionUtils.lazy(BirthdayType$Companion$$cachedSerializer$delegate$1.INSTANCE);
    
    public static final Lazy getCachedSerializerDelegate() {
        return $cachedSerializer$delegate;
    }
    
    BirthdayType() {
    }
    
    public static final class Companion {
        
        public final SerializerConfig serializer() {
            return (SerializerConfig) BirthdayType.getCachedSerializerDelegate().getValue();
        }
        
    }
}
