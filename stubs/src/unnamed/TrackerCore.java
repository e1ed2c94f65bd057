package unnamed;

import android.content.Context;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Pattern;

/**
 * Stand-in for the Tiara analytics SDK's core (the SDK is not served): its settings, its event
 * executor, and the ids it keeps in its own preferences.
 */
public final class TrackerCore extends TrackingServiceImpl {
    public static final Pattern pattern = Pattern.compile("^[A-Za-z0-9_]+$");
    static final String PREFS = "tiara";

    public final TrackerConfig config = new TrackerConfig();
    public boolean initialized;
    public Context context;
    public ThreadPoolExecutor executor;

    public static String readValue(Context context, String key) {
        return context.getSharedPreferences(PREFS, 0).getString(key, null);
    }

    public static void writeValue(Context context, String key, String value) {
        context.getSharedPreferences(PREFS, 0).edit().putString(key, value).apply();
    }
}
