/*
 * Holds the single enum serializer instance for Gender, which the enum's annotation and its lazy
 * companion both reference.
 */
package com.kakao.sdk.user.model;

import unnamed.EnumSerializer;

public final class GenderSerializer extends EnumSerializer {
    public static final com.kakao.sdk.user.model.GenderSerializer INSTANCE = new GenderSerializer(Gender.class);
    
    public GenderSerializer(java.lang.Class eClass) {
        super(eClass);
    }
}
