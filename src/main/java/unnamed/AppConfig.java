package unnamed;

/**
 * The signed-in web session's key (empty while no one is logged in), as the page saves it (PrefObserver).
 */
public final class AppConfig {
    public static String sessionKey = "";
}
