/*
 * Reads the Android id from secure settings and never returns null.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

/** The device's id (Android id). */
public final class DeviceInfo {
    public static String getId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // An absent id becomes an empty string, so callers can use it without null checks.
        return id == null ? "" : id;
    }
}
