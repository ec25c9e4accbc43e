package tracking;

import android.content.Context;

import analytics.AnalyticsSender;

import java.util.HashMap;
import java.util.Map;

/**
 * Follows the route the driver drives: the chosen route's time, the last matched position and the
 * distance left. When a route is dropped (a new search, leaving the route) what was followed on
 * it is reported and forgotten.
 */
public final class RouteDataTracker {
    private static final RouteDataTracker INSTANCE = new RouteDataTracker();

    private int routeSeconds = -1;
    private double matchedLat;
    private double matchedLng;
    private boolean matched;
    private int firstRemainMeters = -1;
    private int remainMeters = -1;

    private RouteDataTracker() {
    }

    public static RouteDataTracker getInstance() {
        return INSTANCE;
    }

    public void onRouteSelected(int routeSeconds) {
        this.routeSeconds = routeSeconds;
    }

    public void updateMatchedPosition(double lat, double lng) {
        matchedLat = lat;
        matchedLng = lng;
        matched = true;
    }

    public void updateRemainDistance(int meters, Context context) {
        if (firstRemainMeters < 0) {
            firstRemainMeters = meters;
        }
        remainMeters = meters;
    }

    public void resetRoute() {
        if (firstRemainMeters >= 0) {
            Map<String, Object> params = new HashMap<>();
            params.put("route_time", routeSeconds);
            params.put("start_eda", firstRemainMeters);
            params.put("remain_eda", remainMeters);
            if (matched) {
                params.put("matched_lat", matchedLat);
                params.put("matched_lng", matchedLng);
            }
            AnalyticsSender.track("map_d_route_data", params);
        }
        routeSeconds = -1;
        matched = false;
        firstRemainMeters = -1;
        remainMeters = -1;
    }
}
