package com.brametro.melonticket.model;

/** What the Kakao login handed back to MainActivity. */
public final class KakaoLoginData {
}
