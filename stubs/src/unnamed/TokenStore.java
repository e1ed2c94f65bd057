package unnamed;

import com.kakao.sdk.auth.model.OAuthToken;

/**
 * Stand-in for the Kakao SDK's token manager provider (the Kakao SDK is a sign-in service and is
 * not served; the app reaches it under this name): holds the token of the Kakao login in memory.
 */
public final class TokenStore {
    public static final class Manager {
        public final Provider provider = new Provider();
    }

    public static final class Provider {
        public final Storage storage = new Storage();
    }

    public static final class Storage {
        public OAuthToken token;
    }

    private static final TokenStore instance = new TokenStore();

    public final Manager manager = new Manager();

    public static TokenStore getInstance() {
        return instance;
    }
}
