package com.kakao.sdk.share.model;

import android.content.Intent;

/**
 * Stand-in for the Kakao share SDK's SharingResult (the SDK is not served): the intent that opens
 * KakaoTalk with the message.
 */
public final class SharingResult {
    private final Intent intent;

    public SharingResult(Intent intent) {
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent;
    }
}
