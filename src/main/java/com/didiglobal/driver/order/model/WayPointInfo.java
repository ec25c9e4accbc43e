/*
 * Holds the stopover list and its version string. getAvailableStops filters by isAvailable, and
 * getWayPointsVersion parses the version as a long.
 */
package com.didiglobal.driver.order.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WayPointInfo {

    @SerializedName("way_points_version")
    public String way_points_version;

    //顺路点集合
    @SerializedName("stopover_point")
    public List<WayPoint> way_points;

    public List<WayPoint> getAvailableStops() {
        List<WayPoint> alternateStops = new ArrayList<>();//备选停靠点集合
        // way_points must be non-null here. Each call builds a fresh list that keeps the original
        // order and is empty if no stop is available.
        for (WayPoint wayPoint : way_points) {
            if (wayPoint.isAvailable()) {
                alternateStops.add(wayPoint);
            }
        }
        return alternateStops;
    }

    public long getWayPointsVersion() {
        try {
            // Null or non-numeric text such as "v2" makes Long.valueOf throw, which is caught to
            // return 0, while "12" gives 12.
            return Long.valueOf(way_points_version);
        } catch (Exception e) {
            return 0L;
        }
    }
}
