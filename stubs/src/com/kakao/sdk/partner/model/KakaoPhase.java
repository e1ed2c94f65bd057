package com.kakao.sdk.partner.model;

/** Stand-in for the Kakao SDK's server phases (the sign-in SDK is not served). */
public enum KakaoPhase {
    SANDBOX, PRODUCTION
}
