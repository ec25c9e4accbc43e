package util;

/**
 * Array checks.
 */
public final class ArrayUtils {

    private ArrayUtils() {
    }

    /** True for a null or empty array. */
    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }
}
