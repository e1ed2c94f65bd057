package unnamed;

/** Stand-in for the Kakao SDK's token manager (the sign-in SDK is not served): the token it holds in memory. */
public final class TokenStore {
    public static final class Storage {
        public volatile Object token;
    }

    public static final class Provider {
        public final Storage storage = new Storage();
    }

    public static final class Manager {
        public final Provider provider = new Provider();
    }

    private static final TokenStore INSTANCE = new TokenStore();
    public final Manager manager = new Manager();

    public static TokenStore getInstance() {
        return INSTANCE;
    }
}
