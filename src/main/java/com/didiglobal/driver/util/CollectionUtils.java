/*
 * Static checks for collections, maps, arrays and lists that treat a null container as empty and
 * give it size zero instead of throwing.
 */
package com.didiglobal.driver.util;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 集合类工具类
 */
public class CollectionUtils {

    public static boolean isCollectionEmpty(Collection c) {
        return c == null || c.size() == 0;
    }

    public static boolean isMapEmpty(Map c) {
        return c == null || c.size() == 0;
    }

    public static boolean isArrayEmpty(Object[] c) {
        return c == null || c.length == 0;
    }

    /**
     * List<T>非空
     */
    public static <T> boolean isListNotEmpty(List<T> list) {
        // This is the opposite of the empty check, so a null list gives false.
        return null != list && 0 != list.size();
    }

    public static int getCollectionSize(Collection c) {
        // A null collection counts as size 0, matching how the empty checks treat null.
        if (c == null) {
            return 0;
        }

        return c.size();
    }
}
