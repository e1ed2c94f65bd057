package unnamed;

import android.app.NotificationManager;

/**
 * Static wrappers over NotificationManager that report whether notifications are enabled for the
 * app and at what importance level.
 */
public abstract class NotificationHelper {
    public static boolean areEnabled(NotificationManager notificationManager) {
        return notificationManager.areNotificationsEnabled();
    }

    public static int getImportance(NotificationManager notificationManager) {
        return notificationManager.getImportance();
    }
}
