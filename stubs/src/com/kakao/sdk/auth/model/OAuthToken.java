package com.kakao.sdk.auth.model;

/**
 * Stand-in for the Kakao SDK's OAuthToken (the Kakao SDK is a sign-in service and is not served):
 * the token a Kakao login leaves in the SDK's token store.
 */
public final class OAuthToken {
    public final String accessToken;

    public OAuthToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
