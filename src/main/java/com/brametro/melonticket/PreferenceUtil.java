package com.brametro.melonticket;

import android.content.Context;

import com.brametro.melonticket.api.StringCodec;

public final class PreferenceUtil {

    /** Reads a value from the app's settings (the prefs file the push token is saved in); "" when none. */
    public static String getString(Context context, String key) {
        return context.getSharedPreferences(StringCodec.decode("71687e0d7b6676737c627966"), 0).getString(key, "");
    }
}
