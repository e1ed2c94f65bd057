/*
 * Initializer handed to ShippingAddressType's Lazy holder; invoking it returns the shared
 * ShippingAddressTypeSerializer instance that the companion's serializer() casts and returns.
 */
package com.kakao.sdk.user.model;

import unnamed.Initializer;
import unnamed.LambdaBase;

final class ShippingAddressType$Companion$$cachedSerializer$delegate$1 extends LambdaBase implements Initializer {
    public static final ShippingAddressType$Companion$$cachedSerializer$delegate$1 INSTANCE = new ShippingAddressType$Companion$$cachedSerializer$delegate$1(0);
    
    @Override
    public final Object invoke() {
        return ShippingAddressTypeSerializer.INSTANCE;
    }
    
    public ShippingAddressType$Companion$$cachedSerializer$delegate$1(int arity) {
        super(arity);
    }
}
