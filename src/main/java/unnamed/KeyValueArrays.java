/*
 * Holds four growable lists of int keys, each paired with int, float, String or boolean values in
 * parallel arrays. Each add method writes at its size counter and doubles both arrays of that kind
 * when they are full. Keys and values stay aligned by index, and only the first size entries of
 * each pair are valid.
 */
package unnamed;

import java.util.Arrays;

public final class KeyValueArrays {
    public int intSize;
    public int[] intKeys;
    public int[] intValues;

    public int floatSize;
    public int[] floatKeys;
    public float[] floatValues;

    public int stringSize;
    public int[] stringKeys;
    public String[] stringValues;

    public int boolSize;
    public int[] boolKeys;
    public boolean[] boolValues;

    public void addFloat(int key, float value) {
        // Capacity doubles, for example from 4 to 8. The arrays must be non-null with non-zero
        // length before the first add: a zero-length array stays zero after doubling, so the write
        // below would go out of bounds.
        if (floatSize >= floatKeys.length) {
            floatKeys = Arrays.copyOf(floatKeys, floatKeys.length * 2);
            floatValues = Arrays.copyOf(floatValues, floatValues.length * 2);
        }

        // Keys are not checked for duplicates, so adding the same key twice stores two entries.
        floatKeys[floatSize] = key;
        floatValues[floatSize] = value;
        floatSize ++;
    }

    public void addInt(int key, int value) {
        if (intSize >= intKeys.length) {
            intKeys = Arrays.copyOf(intKeys, intKeys.length * 2);
            intValues = Arrays.copyOf(intValues, intValues.length * 2);
        }

        intKeys[intSize] = key;
        intValues[intSize] = value;
        intSize ++;
    }

    public void addString(int key, String value) {
        if (stringSize >= stringKeys.length) {
            stringKeys = Arrays.copyOf(stringKeys, stringKeys.length * 2);
            stringValues = Arrays.copyOf(stringValues, stringValues.length * 2);
        }

        stringKeys[stringSize] = key;
        stringValues[stringSize] = value;
        stringSize ++;
    }

    public void addBoolean(int key, boolean value) {
        if (boolSize >= boolKeys.length) {
            boolKeys = Arrays.copyOf(boolKeys, boolKeys.length * 2);
            boolValues = Arrays.copyOf(boolValues, boolValues.length * 2);
        }

        boolKeys[boolSize] = key;
        boolValues[boolSize] = value;
        boolSize ++;
    }
}
