package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.brametro.melonticket.GlobalApplication;

/**
 * The app's small shared helpers: the web user agent, the network check, values kept in the
 * default preferences (the member key, the joined flag, the last opened reservation) and, as an
 * instance, the account store for one account type.
 */
public final class NetworkState {
    /** What the app adds to the WebView's user agent so that the site knows the app. */
    public static final String baseUserAgent = "TicketApp/1.7.1";

    public final Object accountManager;

    public NetworkState(Context context, int kind) {
        this.accountManager = AccountManager.get(context);
    }

    /** The account of this app's type with the given name, or null. */
    public Account getAccount(String name) {
        for (Account account : ((AccountManager) accountManager).getAccountsByType(StringTable.get(""))) {
            if (account.name.equals(name)) {
                return account;
            }
        }
        return null;
    }

    public static String buildUserAgent(String[] parts) {
        return TextUtils.join(" ", parts);
    }

    public static void saveJoined(Context context, String key, boolean joined) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, joined).apply();
    }

    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) GlobalApplication.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isOnline() {
        return isConnected();
    }

    public static boolean isAvailable() {
        return isConnected();
    }

    /** Runs a click's action. */
    public static void execute(Runnable action) {
        action.run();
    }

    /** Runs the action only while the network is connected. */
    public static void runWhenOnline(Runnable action) {
        if (isConnected()) {
            action.run();
        }
    }

    public static String getString(Context context, String key) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
    }

    public static String getKey(Context context, String key) {
        return getString(context, key);
    }

    public static void storeValue(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static void logEvent(Context context, String key, String value) {
        storeValue(context, key, value);
    }
}
