/*
 * Declares the route-line drawing contract: traffic segments, a route between start and end
 * points, progress along a path from the latest location, start and end marks, clearing, and line
 * styling. It shares night mode, order binding and MarginInfo requests with the other controllers,
 * and MapGestureController.setRouteOverlay accepts an implementation.
 */
package navigation3;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.MapLineOptions;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

import java.util.List;

import overlay.FenceOverlay;
import routing.RouteEventListener;
import session.MapSession;
import route.RoutePoint;
import mapmodel.MarginInfo;

public interface LineController {
    void drawTrafficSegments(List<FenceOverlay> trafficSegment, boolean hasCountDown);

    void drawRouteWithPoints(LatLng startPoint, LatLng endPoint, List<RoutePoint> points);

    void drawRouteProgress(DIDILocation lastLocation, List<RoutePoint> path);

    void drawStartEnd(LatLng start, LatLng end);

    void clearRoutes();

    void setRouteListener(RouteEventListener listener);

    void changeNightMode(boolean isNight);

    void showOrder(OrderInfo orderDataSource, MapSession mapSession);

    void setRouteRequest(MarginInfo marginRequest);

    void setIsCarpoolOrder(boolean isCarpool);

    void setLineOptions(MapLineOptions options, MapLineOptions options2);
}
