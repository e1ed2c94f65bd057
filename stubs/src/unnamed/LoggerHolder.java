package unnamed;

/** Stand-in for the Kakao SDK's logger holder. */
public final class LoggerHolder {
    public static final Logger instance = Logger.getInstance();
}
