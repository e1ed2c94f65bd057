/*
 * Stores and reads single values in the app's default shared preferences, opening them through the
 * given context on each call. Writes use apply, so they are saved to disk asynchronously.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

/** Values that the web page keeps in the app (default preferences). */
public final class Prefs {
    public static void putString(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // A key that was never stored reads as an empty string, not null.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    public static void putBoolean(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
