/*
 * Supplies one shared enum serializer instance for AgeRange by passing the enum class to the base
 * EnumSerializer.
 */
package com.kakao.sdk.user.model;

import unnamed.EnumSerializer;

public final class AgeRangeSerializer extends EnumSerializer {
    public static final com.kakao.sdk.user.model.AgeRangeSerializer INSTANCE = new AgeRangeSerializer(AgeRange.class);
    
    public AgeRangeSerializer(java.lang.Class eClass) {
        super(eClass);
    }
}
