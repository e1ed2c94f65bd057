/*
 * Holds the single enum serializer instance for BirthdayType, which the enum's annotation and its
 * lazy companion both point to.
 */
package com.kakao.sdk.user.model;

import unnamed.EnumSerializer;

public final class BirthdayTypeSerializer extends EnumSerializer {
    public static final com.kakao.sdk.user.model.BirthdayTypeSerializer INSTANCE = new BirthdayTypeSerializer(BirthdayType.class);
    
    public BirthdayTypeSerializer(java.lang.Class eClass) {
        super(eClass);
    }
}
