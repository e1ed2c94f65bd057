/*
 * Gathers the activity manager, the context and an h51 built from the display metrics, with
 * scaleFactor starting at 1.0 and set to 0.0 when the system reports a low-RAM device.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

public final class MemoryConfig {
    public final ActivityManager activityManager;
    public final Context context;
    public float scaleFactor;
    public final h51 screenInfo;

    public MemoryConfig(Context context) {
        this.scaleFactor = 1.0f;
        this.context = context;
        this.activityManager = (ActivityManager) context.getSystemService("activity");
        this.screenInfo = new h51(context.getResources().getDisplayMetrics(), 0);
        if (this.activityManager.isLowRamDevice()) {
            this.scaleFactor = 0.0f;
        }
    }
}
