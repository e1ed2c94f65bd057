package unnamed;

/** Stand-in for the SDKs' logger (the Kakao SDK's log, the crash and analytics user): keeps the user it is told, writes
 * API errors to the log and records caught exceptions. */
public final class Logger {
    private static final Logger INSTANCE = new Logger();
    public volatile String userId;
    public volatile String userName;
    /** The crash reporter: exceptions that handlers caught are recorded in the background. */
    public final ErrorReporter core = new ErrorReporter();

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /** Logs an API error. */
    public void log(String message) {
        android.util.Log.w("Logger", message);
    }

    public void error(String message) {
        android.util.Log.e("Logger", message);
    }
}
