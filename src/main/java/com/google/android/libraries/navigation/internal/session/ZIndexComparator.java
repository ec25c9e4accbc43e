/*
 * Orders route spans by ascending zIndex; MarkerManager.getModel uses it with Collections.min to
 * find the lowest one.
 */
package com.google.android.libraries.navigation.internal.session;

import com.google.android.libraries.navigation.internal.markers.RouteSpan;

import java.util.Comparator;

final class ZIndexComparator implements Comparator<RouteSpan> {
    /**
     * Compares values rather than subtracting them, so extreme values such as Integer.MIN_VALUE
     * cannot overflow.
     */
    private static int compareZIndex(RouteSpan span1, RouteSpan span2) {
        if (span1.zIndex() < span2.zIndex()) {
            return -1;
        }
        return span1.zIndex() > span2.zIndex() ? 1 : 0;
    }

    @Override
    public final int compare(RouteSpan span1, RouteSpan span2) {
        return compareZIndex(span1, span2);
    }
}
