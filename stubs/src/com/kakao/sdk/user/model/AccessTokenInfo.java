package com.kakao.sdk.user.model;

/**
 * Stand-in for the Kakao SDK's AccessTokenInfo (the Kakao SDK is not served): what the Kakao
 * server tells about the current access token; a() is the user id it belongs to.
 */
public final class AccessTokenInfo {
    private final Long id;

    public AccessTokenInfo(Long id) {
        this.id = id;
    }

    public final Long a() {
        return id;
    }
}
