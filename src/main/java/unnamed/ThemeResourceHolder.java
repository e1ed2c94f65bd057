/*
 * Holds a theme config and two resource ids read from the TypedArray at indices 28 and 53, each 0
 * when that entry has no resource; cache starts empty.
 */
package unnamed;

import android.content.res.TypedArray;
import android.util.SparseArray;

public final class ThemeResourceHolder {

    public final ThemeConfig config;
    public final int resourceIdA;
    public final int resourceIdB;
    public final SparseArray cache = new SparseArray();

    public ThemeResourceHolder(ThemeConfig themeConfig, ThemeAttributes themeAttrs) {
        config = themeConfig;

        TypedArray typedArray = (TypedArray) themeAttrs.typedArray;
        resourceIdA = typedArray.getResourceId(28, 0);
        resourceIdB = typedArray.getResourceId(53, 0);
    }

}
