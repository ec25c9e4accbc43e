package com.google.android.libraries.navigation.internal.resources2;

/** Methods for determining whether value types support dynamic return values. */
public final class DynamicValues {

    /** Returns true if the given value, or any value in the given array, is dynamic. */
    public static boolean anyDynamic(Object... values) {
        // An empty argument list has nothing dynamic, so this yields false.
        for (Object value : values) {
            if (isDynamic(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true if the given value can return different return values based on runtime state.
     *
     * <p>If non-dynamic, callers may pre-compute or cache the return value of static values,
     * ignoring runtime state entirely.
     */
    private static boolean isDynamic(Object value) {
        // DynamicState lets an object report at runtime, and this check runs before the Dynamic
        // marker check below.
        if (value instanceof DynamicState) {
            return ((DynamicState) value).isDynamic();
        }
        // Null matches neither type, so it counts as static.
        return value instanceof Dynamic;
    }

    /**
     * Returns true if the given value always resolves to the same return value.
     *
     * <p>If true, callers may pre-compute or cache the return value of static values, ignoring
     * runtime state.
     */
    public static boolean isStatic(Object value) {
        return !isDynamic(value);
    }
}
