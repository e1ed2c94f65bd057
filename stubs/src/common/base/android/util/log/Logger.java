package common.base.android.util.log;

import android.util.Log;

/**
 * Stand-in for the logging library of the app's maker (not served): writes to the Android log.
 */
public final class Logger {

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void error(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
