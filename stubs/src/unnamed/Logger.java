package unnamed;

/** Stand-in for the SDKs' logger (the Kakao SDK's log, the crash and analytics user): keeps the user it is told. */
public final class Logger {
    private static final Logger INSTANCE = new Logger();
    public volatile String userId;
    public volatile String userName;

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
