package com.kakao.sdk.partner.model;

/** Stand-in for the Kakao SDK's server hosts of a phase (the sign-in SDK is not served). */
public final class PhasedServerHosts {
    public final KakaoPhase phase;

    public PhasedServerHosts(KakaoPhase phase) {
        this.phase = phase;
    }
}
