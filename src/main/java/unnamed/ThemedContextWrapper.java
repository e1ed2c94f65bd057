/*
 * ContextWrapper base created with a null base context. Its static check reads a context's
 * resources and tests whether they are TintAwareResources.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class ThemedContextWrapper extends ContextWrapper {

    public static final Object EMPTY = null;

    public static void checkResources(Context context) {
        if (!(context.getResources() instanceof TintAwareResources)) {
            context.getResources();
            int value = BaseDialogConstants.DEFAULT_VALUE;
        }
    }

    protected ThemedContextWrapper() {
        super(null);
    }
}
