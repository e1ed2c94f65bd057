package unnamed;

import android.content.Context;
import android.provider.Settings;

/** The device's key for the member cache: the package name with the device's Android id. */
public final class KeyProvider {
    public static String keyFor(Context context) {
        return context.getPackageName() + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
