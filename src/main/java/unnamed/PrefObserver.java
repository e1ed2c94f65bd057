package unnamed;

/** Takes the value that the page saved under its watched key: the session key that the native screens check. */
public final class PrefObserver {
    public static void onSaved(String value) {
        AppConfig.sessionKey = value;
    }
}
