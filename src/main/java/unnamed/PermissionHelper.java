/*
 * Static pass-through that asks the activity whether to show a rationale for a permission.
 */
package unnamed;

import android.app.Activity;

public abstract class PermissionHelper {
    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}
