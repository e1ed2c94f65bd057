package unnamed;

/** Stand-in for the Kakao SDK's session holder (the sign-in SDK is not served): the token of the signed-in account. */
public final class SessionHolder {
    public static final class Account {
        public volatile Object token;
    }

    public static final class State {
        public final Account account = new Account();
    }

    public static final class Session {
        public final State state = new State();
    }

    private static final SessionHolder INSTANCE = new SessionHolder();
    public final Session session = new Session();

    public static SessionHolder get() {
        return INSTANCE;
    }
}
