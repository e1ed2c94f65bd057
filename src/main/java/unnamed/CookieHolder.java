package unnamed;

/** The main page's cookie as the WebView last saw it; ApiClient sends it with every API call. */
public final class CookieHolder {
    public static volatile String cookie;
}
