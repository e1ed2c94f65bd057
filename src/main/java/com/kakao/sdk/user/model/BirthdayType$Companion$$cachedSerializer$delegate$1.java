/*
 * Initializer handed to BirthdayType's Lazy holder; invoking it returns the shared
 * BirthdayTypeSerializer instance, so the companion obtains the serializer through that holder.
 */
package com.kakao.sdk.user.model;

import unnamed.Initializer;
import unnamed.LambdaBase;

final class BirthdayType$Companion$$cachedSerializer$delegate$1 extends LambdaBase implements Initializer {
    public static final BirthdayType$Companion$$cachedSerializer$delegate$1 INSTANCE = new BirthdayType$Companion$$cachedSerializer$delegate$1(0);
    
    @Override
    public final Object invoke() {
        return BirthdayTypeSerializer.INSTANCE;
    }
    
    public BirthdayType$Companion$$cachedSerializer$delegate$1(int arity) {
        super(arity);
    }
}
