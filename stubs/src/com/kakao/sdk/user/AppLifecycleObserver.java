package com.kakao.sdk.user;

import androidx.lifecycle.DefaultLifecycleObserver;

/** Stand-in for the Kakao SDK's process lifecycle observer (the sign-in SDK is not served). */
public final class AppLifecycleObserver implements DefaultLifecycleObserver {
    private static final AppLifecycleObserver INSTANCE = new AppLifecycleObserver();

    public static AppLifecycleObserver getInstance() {
        return INSTANCE;
    }
}
