/*
 * Orders RouteSection values by ascending point count, placing nulls before any non-null section
 * and treating two nulls as equal.
 */
package app.util;

import app.inertial.RouteSection;

import java.util.Comparator;

public class DistanceComparator implements Comparator<RouteSection> {

    @Override
    public int compare(RouteSection a, RouteSection b) {
        if (a == null && b == null) return 0;
        if (a == null) return -1;
        if (b == null) return 1;
        return a.getPointCount() - b.getPointCount();
    }
}
