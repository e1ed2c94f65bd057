package unnamed;

/**
 * Stand-in for the Tiara analytics SDK's tracker state (Tiara is not served; the app reaches it
 * under this name): the member's third-party consents and the Kakao token's user id.
 */
public final class LoginState {
    public Boolean thirdAdAgreed;
    public Boolean thirdProvideAgreed;
    public String tokenInfo;
}
