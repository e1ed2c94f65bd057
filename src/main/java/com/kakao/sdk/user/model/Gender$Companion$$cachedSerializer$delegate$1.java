/*
 * Initializer handed to Gender's Lazy holder; invoking it returns the shared GenderSerializer
 * instance for the companion's serializer() to return.
 */
package com.kakao.sdk.user.model;

import unnamed.Initializer;
import unnamed.LambdaBase;

final class Gender$Companion$$cachedSerializer$delegate$1 extends LambdaBase implements Initializer {
    public static final Gender$Companion$$cachedSerializer$delegate$1 INSTANCE = new Gender$Companion$$cachedSerializer$delegate$1(0);
    
    @Override
    public final Object invoke() {
        return GenderSerializer.INSTANCE;
    }
    
    public Gender$Companion$$cachedSerializer$delegate$1(int arity) {
        super(arity);
    }
}
