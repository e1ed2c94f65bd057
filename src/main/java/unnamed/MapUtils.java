/*
 * Map helpers: a lookup that tells a missing key from a null value, and a capacity formula that
 * sizes hash maps so they need no rehash. The conversions return the shared empty map, an
 * immutable singleton map, or an insertion-ordered LinkedHashMap, depending on size.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

public abstract class MapUtils extends CoroutineIntrinsicsKt {

  public static <K, V> V getOrThrow(Map<K, V> map, K key) {
    V value = map.get(key);

    // containsKey is consulted only when get returns null, so a key mapped to null returns null
    // while an absent key throws.
    if (value == null && !map.containsKey(key)) {
      throw new NoSuchElementException("Key " + key + " is missing in the map.");
    } else {
      return value;
    }
  }

  public static int mapCapacity(int expectedSize) {
    // Sizes for a 0.75 load factor: 12 gives 12 / 0.75 + 1 = 17. Sizes below 3 just add one,
    // negatives pass through unchanged, and 2^30 or more clamps to Integer.MAX_VALUE.
    return expectedSize < 0 ? expectedSize : (expectedSize < 3 ? expectedSize + 1 : (expectedSize < 1073741824 ? (int)((float)expectedSize / 0.75F + 1.0F) : Integer.MAX_VALUE));
  }

  public static <K, V> Map<K, V> toMap(ArrayList<Pair<K, V>> arrayList) {
    int size = arrayList.size();
    if (size != 0) {
      if (size != 1) {
        Map<K, V> linkedHashMap = new LinkedHashMap<>(MapUtils.mapCapacity(arrayList.size()));
        int size2 = arrayList.size();
        for (int i = 0; i < size2; i++) {
          Pair<K, V> pair = arrayList.get(i);
          // A later duplicate key overwrites the value but keeps the key's first position, so the
          // map can end up smaller than the list.
          linkedHashMap.put(pair.first, pair.second);
        }
        return linkedHashMap;
      }
      Pair<K, V> obj = arrayList.get(0);
      Map<K, V> map = Collections.singletonMap(obj.first, obj.second);
      return map;
    }

    return EmptyMap.INSTANCE;
  }


  public static <K, V> Map<K, V> toMapCopy(LinkedHashMap<K, V> map) {
    int size = map.size();
    if (size != 0) {
      if (size != 1) {
        // Copying means later changes to the argument do not show through; the one-entry result is
        // an immutable singleton.
        return new LinkedHashMap<>(map);
      }
      Map.Entry<K, V> entry = map.entrySet().iterator().next();
      Map<K, V> singleton = Collections.singletonMap(entry.getKey(), entry.getValue());
      return singleton;
    }

    return EmptyMap.INSTANCE;
  }
}
