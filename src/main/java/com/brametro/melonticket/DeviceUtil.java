package com.brametro.melonticket;

import android.content.Context;
import android.provider.Settings;

public final class DeviceUtil {

    /** The device's id: the ANDROID_ID of Settings.Secure. */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
