/*
 * Declares the common type for template models, whose companion builds a sealed serializer that
 * covers six concrete template classes and their serializers.
 */
package com.kakao.sdk.template.model;

import java.lang.annotation.Annotation;

import unnamed.KClass;
import unnamed.KotlinReflection;
import unnamed.SealedSerializer;
import unnamed.Serializable;
import unnamed.SerializerConfig;

@Serializable
public abstract interface DefaultTemplate {
    public static final com.kakao.sdk.template.model.DefaultTemplate.Companion Companion = DefaultTemplate.Companion.$$INSTANCE;
    
    public static final class Companion {
        static final Companion $$INSTANCE = new Companion();
        
        /**
         * A new SealedSerializer is built on every call. The class array and the serializer array
         * are paired by position, so adding a template means appending its class and its
         * serializer at the same slot in both arrays.
         */
        public final SerializerConfig serializer() {
            return new SealedSerializer("com.kakao.sdk.template.model.DefaultTemplate", KotlinReflection.getOrCreateKotlinClass(DefaultTemplate.class),
                    new KClass[]{KotlinReflection.getOrCreateKotlinClass(CalendarTemplate.class), KotlinReflection.getOrCreateKotlinClass(CommerceTemplate.class),
                    KotlinReflection.getOrCreateKotlinClass(FeedTemplate.class), KotlinReflection.getOrCreateKotlinClass(ListTemplate.class),
                    KotlinReflection.getOrCreateKotlinClass(LocationTemplate.class), KotlinReflection.getOrCreateKotlinClass(TextTemplate.class)},
                    new SerializerConfig[]{CalendarTemplate.$serializer.INSTANCE, CommerceTemplate.$serializer.INSTANCE,
                    FeedTemplate.$serializer.INSTANCE, ListTemplate.$serializer.INSTANCE,
                    LocationTemplate.$serializer.INSTANCE, TextTemplate.$serializer.INSTANCE}, new Annotation[0]);
        }
        
    }
}
