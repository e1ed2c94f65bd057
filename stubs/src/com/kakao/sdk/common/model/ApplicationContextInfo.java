package com.kakao.sdk.common.model;

import android.content.Context;

/** Stand-in for the Kakao SDK's app context info (the sign-in SDK is not served). */
public final class ApplicationContextInfo {
    public final Context context;
    public final String appKey;
    public final String customScheme;
    public final SdkIdentifier sdkIdentifier;

    public ApplicationContextInfo(Context context, String appKey, String customScheme, SdkIdentifier sdkIdentifier) {
        this.context = context;
        this.appKey = appKey;
        this.customScheme = customScheme;
        this.sdkIdentifier = sdkIdentifier;
    }
}
