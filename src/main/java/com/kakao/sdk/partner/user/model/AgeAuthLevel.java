/*
 * Defines the two age-verification levels and serves their serializer lazily. The serializer is
 * created on first use by CachedSerializerDelegate and then reused through the Companion.
 * WhenMappings translates each constant's ordinal into a 1-based case number.
 */
package com.kakao.sdk.partner.user.model;

import unnamed.Lazy;
import unnamed.Serializable;
import unnamed.CollectionUtils;
import unnamed.SerializerConfig;

@Serializable
public enum AgeAuthLevel {
    AUTH_LEVEL1,
    AUTH_LEVEL2;

    public static final AgeAuthLevel.Companion Companion = new AgeAuthLevel.Companion();
    /**
     * Lazy holder that builds the serializer only on its first getValue call.
     */
    private static final Lazy cachedSerializer$delegate;
    static {
        cachedSerializer$delegate = CollectionUtils.lazy(CachedSerializerDelegate.INSTANCE);
    }

    public static final Lazy getCachedSerializer() {
        return cachedSerializer$delegate;
    }

    /**
     * Maps each ordinal to a case number, so AUTH_LEVEL1 maps to 1 and AUTH_LEVEL2 to 2; a
     * constant missing at run time is skipped and keeps the default 0.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[AgeAuthLevel.values().length];
            try {
                mapping[AgeAuthLevel.AUTH_LEVEL1.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[AgeAuthLevel.AUTH_LEVEL2.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {}
            $EnumSwitchMapping$0 = mapping;
        }
    }

    /**
     * Returns the serializer held by the lazy delegate, so every call gets the same instance.
     */
    public static final class Companion {
        public final SerializerConfig serializer() {
            return (SerializerConfig)AgeAuthLevel.getCachedSerializer().getValue();
        }
    }
}
