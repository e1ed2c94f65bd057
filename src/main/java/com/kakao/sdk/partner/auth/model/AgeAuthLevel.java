/*
 * Enumerates two age-authentication levels, each annotated with a string value.
 */
package com.kakao.sdk.partner.auth.model;

import com.google.gson.w.c_2;

public enum AgeAuthLevel {
    @c_2("10")
    AUTH_LEVEL1,
    @c_2("20")
    AUTH_LEVEL2
}
