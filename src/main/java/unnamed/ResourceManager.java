/*
 * Process-wide singleton that fronts a TintManager for loading and tinting drawables. create
 * builds the instance, attaches TintManager.get() and installs a TintFilterHook while holding that
 * manager's own lock; getInstance calls create lazily. tintDrawable applies a TintInfo's list and
 * mode as a PorterDuff color filter for a given state set.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.Log;

public final class ResourceManager {
    public static final PorterDuff.Mode defaultTintMode = PorterDuff.Mode.SRC_IN;
    public static ResourceManager instance;
    public TintManager delegate;

    public static synchronized ResourceManager getInstance() {
        ResourceManager resourceManager;
        // The synchronized static method already holds the class lock, and the inner block takes
        // that same reentrant monitor again.
        synchronized (ResourceManager.class) {
            if (instance == null) {
                create();
            }
            resourceManager = instance;
        }
        return resourceManager;
    }

    public static synchronized PorterDuffColorFilter getPorterDuffColorFilter(int i, PorterDuff.Mode mode) {
        PorterDuffColorFilter filter;
        synchronized (ResourceManager.class) {
            filter = TintManager.createColorFilter(i, mode);
        }
        return filter;
    }

    public static synchronized void create() {
        synchronized (ResourceManager.class) {
            // Calls after the first one change nothing, so the hook is installed a single time.
            if (instance == null) {
                ResourceManager resourceManager = new ResourceManager();
                instance = resourceManager;
                resourceManager.delegate = TintManager.get();
                TintManager tintManager = instance.delegate;
                TintFilterHook tintFilterHook = new TintFilterHook();
                synchronized (tintManager) {
                    tintManager.hooks = tintFilterHook;
                }
            }
        }
    }

    public static void tintDrawable(Drawable drawable, TintInfo tintInfo, int[] iArr) {
        PorterDuff.Mode mode = TintManager.DEFAULT_TINT_MODE;
        int[] state = drawable.getState();
        // Tinting needs the drawable to mutate in place. If mutate returns a different object, the
        // method logs and leaves the input untouched.
        if (drawable.mutate() != drawable) {
            Log.d("ResourceManagerInternal", "Mutated drawable is not the same instance as the input.");
            return;
        }
        // A stateful LayerDrawable is set to an empty state and then back to its saved state.
        if ((drawable instanceof LayerDrawable) && drawable.isStateful()) {
            drawable.setState(new int[0]);
            drawable.setState(state);
        }
        if (tintInfo.hasTintList || tintInfo.hasTintMode) {
            // A mode with no list yields a null filter, which clears any tint. A missing mode
            // falls back to the manager's default.
            ColorStateList tintList = tintInfo.hasTintList ? (ColorStateList) tintInfo.tintList : null;
            PorterDuff.Mode tintMode = tintInfo.hasTintMode ? (PorterDuff.Mode) tintInfo.tintMode : TintManager.DEFAULT_TINT_MODE;
            PorterDuffColorFilter porterDuffColorFilter = null;
            if (tintList != null && tintMode != null) {
                // The color is the list's entry for the given state set, or 0 when no entry
                // matches.
                porterDuffColorFilter = TintManager.createColorFilter(tintList.getColorForState(iArr, 0), tintMode);
            }
            drawable.setColorFilter(porterDuffColorFilter);
            return;
        }
        // With neither flag set, any earlier color filter is removed.
        drawable.clearColorFilter();
    }

    public final synchronized Drawable getDrawable(Context context, int i) {
        return this.delegate.getDrawable(context, i);
    }
}
