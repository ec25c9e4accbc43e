/*
 * Null-tolerant checks: each empty test treats null the same as an empty collection, map or array.
 */
package app.util11;

import java.util.Collection;
import java.util.Map;

public class CollectionChecks {
    public static boolean isCollectionEmpty(Collection<?> items) {
        return items == null || items.isEmpty();
    }

    public static boolean isMapEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isFloatArrayEmpty(float[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isIntArrayEmpty(int[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isObjectArrayEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    /**
     * sizeOf(null) returns 0, the same as for an empty collection, so callers cannot tell the two
     * apart.
     */
    public static int sizeOf(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }
}
