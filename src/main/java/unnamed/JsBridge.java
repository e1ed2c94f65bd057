package unnamed;

/** The object the web pages see as window.melonTicket; the pages talk to the app through alert messages (BridgeChromeClient). */
public final class JsBridge {
}
