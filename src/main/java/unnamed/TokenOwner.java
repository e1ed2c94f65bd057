package unnamed;

/**
 * What starts a Kakao login and waits for it: the listener it holds gets the login's outcome
 * (see TokenCallback, TokenRequestCallback).
 */
public class TokenOwner {
    public AuthResultListener listener;
}
