/*
 * Supplier run once by AgeAuthLevel's lazy holder to build a ClassSerializer over all AgeAuthLevel
 * constants.
 */
package com.kakao.sdk.partner.user.model;

import unnamed.Supplier;
import unnamed.ClassSerializer;
import unnamed.Lambda;

final class CachedSerializerDelegate extends Lambda implements Supplier {
    public static final CachedSerializerDelegate INSTANCE = new CachedSerializerDelegate();

    CachedSerializerDelegate() {
        super(0);
    }

    /**
     * Passes the fully qualified enum name and all current constants, in declaration order.
     */
    @Override
    public final Object invoke() {
        AgeAuthLevel[] levels = AgeAuthLevel.values();
        return new ClassSerializer("com.kakao.sdk.partner.user.model.AgeAuthLevel", levels);
    }
}
