package unnamed;

import android.content.Context;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Stand-in for the Tiara analytics SDK's core (the SDK is not served): its settings, its event
 * executor, and the ids it keeps in its own preferences.
 */
public final class TrackerCore extends TrackingServiceImpl {
    static final String PREFS = "tiara";

    public final TrackerConfig config = new TrackerConfig();
    public boolean initialized;
    public Context context;
    public ThreadPoolExecutor executor;

    public static String readValue(Context context, String key) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void writeValue(Context context, String key, String value) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
