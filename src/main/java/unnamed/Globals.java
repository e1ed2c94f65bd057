/*
 * Writes a message to the log at warning level under the GlobalApplication tag.
 */
package unnamed;

import android.util.Log;

/** App-wide log calls. */
public final class Globals {
    public static void log(String message) {
        Log.w("GlobalApplication", message);
    }
}
