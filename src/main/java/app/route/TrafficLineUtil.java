package app.route;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Polyline;

import java.util.ArrayList;
import java.util.List;

import overlay.FenceOverlay;

/**
 * The traffic route lines' shared steps. TrafficRouteLine draws the route as one polyline coloured
 * in spans; TrafficLine as up to two traffic lines split at the first index. Neither has a border
 * line.
 */
final class TrafficLineUtil {

    private TrafficLineUtil() {
    }

    static Polyline mainPolyline(TrafficRouteLine line) {
        return line.polyline;
    }

    static Polyline borderPolyline(TrafficRouteLine line) {
        return null;
    }

    static void applyPoints(TrafficRouteLine line, List<LatLng> points) {
        line.setPoints(points);
    }

    static void applyRouteSegments(TrafficRouteLine line, List<LatLng> points, List<LatLng> borderPoints) {
        line.setPoints(points);
    }

    /** Drops the split point and the traffic spans; the points stay. */
    static void resetState(TrafficRouteLine line) {
        line.initRoute(null, -1, null);
    }

    /** The first polyline that the line is drawn with. */
    static Polyline mainPolyline(TrafficLine line) {
        for (FenceOverlay overlay : line.getTrafficSegments()) {
            if (overlay instanceof Polyline) {
                return (Polyline) overlay;
            }
        }
        return null;
    }

    static Polyline borderPolyline(TrafficLine line) {
        return null;
    }

    /** The points are kept for the next initRoute, which draws them. */
    static void applyPoints(TrafficLine line, List<LatLng> points) {
        line.setPoints(points);
    }

    static void applyRouteSegments(TrafficLine line, List<LatLng> points, List<LatLng> borderPoints) {
        line.setPoints(points);
    }

    /** Takes the drawn lines off the map; the points stay for the next initRoute. */
    static void resetState(TrafficLine line) {
        line.remove();
    }

    static List<FenceOverlay> trafficSegments(TrafficRouteLine line) {
        List<FenceOverlay> lines = new ArrayList<>();
        if (line.polyline != null) {
            lines.add(line.polyline);
        }
        return lines;
    }
}
