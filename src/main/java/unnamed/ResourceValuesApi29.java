package unnamed;

import android.content.res.Resources;

/**
 * Resource reads available from API 29.
 */
public final class ResourceValuesApi29 {
    public static float getFloat(Resources resources, int id) {
        return resources.getFloat(id);
    }
}
