package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.SystemClock;

import com.brametro.melonticket.GlobalApplication;
import com.brametro.melonticket.R;

/**
 * Network state and the app's small stored values (prefs named app_name, read back under the same
 * keys they are stored under).
 */
public final class NetworkState {
    /** Time of the last click run through execute; clicks closer than 500 ms are dropped. */
    public static long lastClickTime;

    public static boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) GlobalApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isAvailable() {
        return isOnline();
    }

    public static void storeValue(Context context, String key, String value) {
        context.getSharedPreferences(context.getString(R.string.app_name), 0).edit().putString(key, value).apply();
    }

    public static String getKey(Context context, String key) {
        return context.getSharedPreferences(context.getString(R.string.app_name), 0).getString(key, "");
    }

    /** Hidden-string accessor: returns its key as it is. */
    public static String getString(Context context, String key) {
        return key;
    }

    /** Runs a click's work unless another click ran less than 500 ms ago. */
    public static void execute(Runnable runnable) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < 500) {
            return;
        }
        lastClickTime = now;
        runnable.run();
    }
}
