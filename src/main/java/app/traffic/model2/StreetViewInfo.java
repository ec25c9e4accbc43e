/*
 * Mutable snapshot of a street view position: the original and route-matched points, distance and
 * time left, arrival and last-event flags, and counters. It has no behaviour beyond toString.
 */
package app.traffic.model2;

import com.didi.common.map.model.LatLng;

import java.util.List;

public class StreetViewInfo {
    public LatLng originPoint;//原始点
    public LatLng matchedPoint;//匹配点
    /**
     * Starts at Integer.MAX_VALUE, so any real distance compares smaller than the initial value.
     */
    public int lastDistance = Integer.MAX_VALUE;
    public int eventListSize = 0;
    public LatLng lastRoutePoint;
    public LatLng lastEventPoint;
    public boolean inLastEvent;
    public boolean arrived;
    public int realEda;
    public List<LatLng> pathPoints;
    public int remainDistance;
    public int remainTime;
    public int stage;
    public int scene;
    public boolean onRoute;
    public int stopCount;

    @Override
    public String toString() {
        // Logs only the EDA, the flags, the points, the distance and the event count. The path,
        // remaining values, stage, scene, route flag and stop count are left out.
        return "StreetViewInfo{" +
                "realEDA=" + realEda +
                ", isInTheLastEvent=" + inLastEvent +
                ", isArrived=" + arrived +
                ", mOriginPoint=" + originPoint +
                ", mMatchedPoint=" + matchedPoint +
                ", lastDistance=" + lastDistance +
                ", eventListSize=" + eventListSize +
                ", mLastRoutePoint=" + lastRoutePoint +
                ", lastEventPoint=" + lastEventPoint +
                '}';
    }
}
