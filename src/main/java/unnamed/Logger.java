package unnamed;

import android.util.Log;

/**
 * The app's error log: API errors are written to the log, exceptions are recorded in the
 * background by the error reporter.
 */
public final class Logger {
    public static final Logger instance = new Logger();

    public final ErrorReporter core = new ErrorReporter();

    public static Logger getInstance() {
        return instance;
    }

    public void log(String message) {
        Log.w("Logger", message);
    }

    public void error(String message) {
        Log.e("Logger", message);
    }
}
