package unnamed;

/**
 * The signed-in web session's key (empty while no one is logged in).
 */
public final class AppConfig {
    public static String sessionKey = "";
}
