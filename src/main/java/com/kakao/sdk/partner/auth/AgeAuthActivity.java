/*
 * Declares a final activity class that adds no members to its superclass.
 */
package com.kakao.sdk.partner.auth;

import com.kakao.sdk.auth.g_2;

public final class AgeAuthActivity extends g_2 {
}
