/*
 * Forwards to TypedArray.getType to read the type of the value at an index.
 */
package unnamed;

import android.content.res.TypedArray;

public abstract class TypedArrayCompat
{
    public static int getTypeAt(TypedArray array, int index)
    {
        return array.getType(index);
    }
}
