package unnamed;

import android.webkit.CookieManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/** Stand-in for the Tiara analytics SDK's id cookies: each id is set as a cookie that lasts amount units of a Calendar field. */
public final class IdStore {
    public static final String defaultTarget = "https://m.shop.example";

    public static void put(String name, String value, int field, int amount, String target) {
        Calendar expires = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        expires.add(field, amount);
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        CookieManager.getInstance().setCookie(target, name + "=" + value + "; expires=" + format.format(expires.getTime()) + "; path=/");
    }
}
