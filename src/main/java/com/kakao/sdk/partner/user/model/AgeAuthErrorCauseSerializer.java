/*
 * Holds one shared EnumValueSerializer for AgeAuthErrorCause, which AgeAuthError uses to encode
 * and decode its reason field.
 */
package com.kakao.sdk.partner.user.model;

import unnamed.EnumValueSerializer;

final class AgeAuthErrorCauseSerializer extends EnumValueSerializer {
    public static final AgeAuthErrorCauseSerializer INSTANCE;

    public AgeAuthErrorCauseSerializer(Class enumClassInstance) {
        super(enumClassInstance);
    }
    static {
        INSTANCE = new AgeAuthErrorCauseSerializer(AgeAuthErrorCause.class);
    }
}
