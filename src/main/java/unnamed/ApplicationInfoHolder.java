package unnamed;

import android.content.pm.ApplicationInfo;

/** Holds the app's ApplicationInfo (with its meta-data), read once at start. */
public final class ApplicationInfoHolder {
    public static ApplicationInfo applicationInfo;
}
