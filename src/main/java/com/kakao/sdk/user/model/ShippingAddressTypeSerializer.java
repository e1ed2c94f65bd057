/*
 * Holds the single enum serializer instance for ShippingAddressType; unlike the other serializers
 * here, the class is package-private.
 */
package com.kakao.sdk.user.model;

import unnamed.EnumSerializer;

final class ShippingAddressTypeSerializer extends EnumSerializer {
    public static final com.kakao.sdk.user.model.ShippingAddressTypeSerializer INSTANCE = new ShippingAddressTypeSerializer(ShippingAddressType.class);
    
    public ShippingAddressTypeSerializer(java.lang.Class eClass) {
        super(eClass);
    }
}
