package unnamed;

/**
 * Stand-in for the Tiara analytics SDK's tracker (Tiara is not served; the app reaches it under
 * this name). Here only its state, which holds the member's consent flags.
 */
public final class LoginHolder {
    public final LoginState state = new LoginState();
}
