package unnamed;

/**
 * The name of the app's preferences (R.string.app_name).
 */
public final class AppPreferences {
    public static final String prefsName = "MelonTicket";
}
