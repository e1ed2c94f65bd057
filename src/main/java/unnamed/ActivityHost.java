package unnamed;

/** An activity that hosts the app's WebView (MainActivity or PopupActivity). */
public interface ActivityHost {
}
