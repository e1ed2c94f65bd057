package unnamed;

import android.util.TypedValue;

/**
 * The per-thread TypedValue used to read resource values.
 */
public final class ResourceValues {
    public static final ThreadLocal<TypedValue> TEMP_TYPED_VALUE = new ThreadLocal<>();
}
