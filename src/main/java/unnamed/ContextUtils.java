/*
 * Decides whether the device counts as a tablet from the screen-size class in its current
 * configuration, giving false when no context is given.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Device checks.
 */
public final class ContextUtils {
    public static boolean isTablet(Context context) {
        if (context == null) {
            return false;
        }
        // The mask keeps only the size class: SMALL 1, NORMAL 2, LARGE 3, XLARGE 4, so large and
        // extra-large screens pass.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
