package com.kakao.sdk.common.model;

/** Stand-in for the Kakao SDK's identifier (the sign-in SDK is not served). */
public final class SdkIdentifier {
}
