package com.kakao.sdk.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.kakao.sdk.share.model.SharingResult;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the Kakao share SDK's ShareClient (the SDK is not served), with only what the app
 * calls: shareCustom builds the intent that opens KakaoTalk with a custom template and its
 * arguments, and hands it to the callback (no template check at Kakao's server).
 */
public final class ShareClient {
    public static final Companion Companion = new Companion();
    private static final ShareClient INSTANCE = new ShareClient();

    public static final class Companion {
        public ShareClient getInstance() {
            return INSTANCE;
        }
    }

    public void shareCustom(Context context, long templateId, Map<String, String> templateArgs, Map<String, String> serverCallbackArgs,
                            Function2<? super SharingResult, ? super Throwable, Unit> callback) {
        Uri.Builder uri = new Uri.Builder().scheme("kakaolink").authority("send")
                .appendQueryParameter("template_id", String.valueOf(templateId));
        if (templateArgs != null) {
            for (Map.Entry<String, String> arg : templateArgs.entrySet()) {
                uri.appendQueryParameter(arg.getKey(), arg.getValue());
            }
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri.build()).setPackage("com.kakao.talk");
        callback.invoke(new SharingResult(intent), null);
    }
}
