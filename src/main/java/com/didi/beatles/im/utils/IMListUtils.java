package com.didi.beatles.im.utils;

import java.util.Collection;

/** List checks of the messaging module. */
public final class IMListUtils {

    private IMListUtils() {
    }

    /** True for a null or empty collection. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
