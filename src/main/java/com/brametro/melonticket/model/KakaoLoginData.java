package com.brametro.melonticket.model;

/**
 * MainActivity's place for a native Kakao login's data. Nothing in the app fills or reads it.
 */
public final class KakaoLoginData {
}
