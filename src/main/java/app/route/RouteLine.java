package app.route;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.LineOptions;
import com.didi.common.map.model.Polyline;

import java.util.List;

import overlay.FenceOverlay;

/**
 * One way of drawing the navigation route on the map; RouteLineManager picks one and forwards to
 * it.
 */
public interface RouteLine {
    Polyline getPolyline();

    Polyline getMainPolyline();

    Polyline getBorderPolyline();

    /** The map elements that the route is drawn with. */
    List<FenceOverlay> getTrafficSegments();

    /** firstIndex: the point where the route is split (the first part is driven first); trafficIndices: triples of status, start and end point index. */
    void initRoute(String routeId, int firstIndex, List<Integer> trafficIndices);

    void initRouteWithFlag(String routeId, int firstIndex, List<Integer> trafficIndices, boolean flag);

    boolean isVisible();

    void setVisible(boolean visible);

    void remove();

    /** The route has been driven to its end. */
    void finishRoute();

    void resetRoute();

    void updateStyle(LineOptions mainStyle, LineOptions borderStyle);

    void setPoints(List<LatLng> points);

    void updatePoints(List<LatLng> points);

    void setRouteSegments(List<LatLng> points, List<LatLng> borderPoints);

    /** The car is on the segment after point index (or at it, when startIndex is set). */
    void updateCarPosition(int index, int startIndex, LatLng carPosition);

    void setAnimated(boolean animated);
}
