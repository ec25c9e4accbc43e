package mapcontract;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.MapLineOptions;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

import java.util.List;

import mapmodel.MarginInfo;
import overlay.FenceOverlay;
import route.RoutePoint;
import routeevent.RouteEventListener;
import session.MapSession;

/**
 * The route line of a route scene: the order it is drawn for, the request from the driver to the
 * saved end point, its line styles, night mode, margins and the zoom back over the route.
 */
public interface LineController {

    void setOrderInfo(OrderInfo orderInfo, MapSession mapVendor);

    void changeNightMode(boolean enabled);

    void setLineOptions(MapLineOptions startLineOptions, MapLineOptions endLineOptions);

    void setIsCarpoolOrder(boolean isCarpool);

    void destroyRoute();

    void zoomBack(List<FenceOverlay> mapElements, boolean usePadding);

    void onNewMargin(MarginInfo margin);

    void updateRouteStartPoint(DIDILocation driver, List<RoutePoint> routePoints);

    void requireRoute(LatLng routeStartPoint, LatLng routeEndPoint);

    void requireRoute(LatLng routeStartPoint, LatLng routeEndPoint, List<RoutePoint> routePoints);

    void setRouteListener(RouteEventListener callback);
}
