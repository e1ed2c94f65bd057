package unnamed;

/** Keeps the last value that the page saved under its watched key. */
public final class PrefObserver {
    public static volatile String lastValue;

    public static void onSaved(String value) {
        lastValue = value;
    }
}
