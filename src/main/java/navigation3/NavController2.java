package navigation3;

import com.didi.common.map.model.GeoLocation;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Marker;
import com.didi.map.sdk.nav.car.CameraMode;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;

import java.util.List;

import overlay.FenceOverlay;
import app.screen.EngineCallback;
import app.traffic.model2.PassPoint;
import app.map3.BizCallback;
import session.MapSession;
import navigation.impl.NavEngine;
import nav.skin.NavSkinView;
import route.RoutePoint;
import route.EndPoint;
import mapmodel.MarginInfo;

/**
 * Drives the navigation engine: route tracking, car marker, camera and voice and Bluetooth state.
 */
public interface NavController2 extends EngineCallback {
    NavSkinView getNavSkin();

    /**
     * The single location is the newest fix; the list gives the recent fixes it follows.
     */
    void updateLocationPath(DIDILocation location, List<DIDILocation> locations);

    int getRouteIndex();

    void moveToPoint(LatLng ptRoute, EndPoint endPoint);

    void setNavInfo(String navModuleInfo, String headColorType);

    List<PassPoint> getRoutes();

    void clearRoutes();

    void changeNightMode(boolean isNightMode);

    /**
     * Starts tracking with the given traffic segments and camera mode; the result reports whether
     * tracking started.
     */
    boolean startRouteTrack(List<FenceOverlay> trafficSegment, boolean hasCount, boolean isNull, CameraMode mode);

    Marker getCarMarker();

    void setTrackingEnabled(boolean inTracking);

    void setBusinessEventCallback(BizCallback callback);

    void setCameraMode(CameraMode mode);

    void showCarAt(GeoLocation center, LatLng start, EndPoint dataSource, boolean doAnimation);

    /**
     * getSegmentCount counts traffic segments, while getRouteCount counts routes.
     */
    int getSegmentCount();

    int getRouteCount();

    boolean isHawaiiCarDisplayed();

    boolean isHawaiiRouteDisplayed();

    void setRouteRequest(MarginInfo marginRequest);

    void setNavEndName(String title);

    /**
     * updateBluetoothOpenState and setBluetoothState both carry the Bluetooth on or off state.
     */
    void updateBluetoothOpenState(boolean isEnabled);

    boolean isRouteActive();

    void followMyLocation(boolean enable);

    void reset();

    void showOrder(OrderInfo orderDataSource, MapSession mapSession);

    void setBluetoothState(boolean bluetoothEnable);

    /**
     * Places the route marker at a location, with an optional animation along the route points.
     */
    void addRouteMarker(GeoLocation location, LatLng from, List<RoutePoint> routePoints, boolean animated);

    void playOpenningVoice();

    void setMultiSctxGroup(String key);

    void setMainRouteBubbleVisible(boolean visible);

    /**
     * Sets the highest map zoom level used while the camera follows the car heading.
     */
    void setCarHeadMaxMapLevel(double level);

    void setAutoZoom(boolean autoZoom);

    void setRouteConfigCallback(NavEngine.RouteConfigCallback callback);

    void setTrafficDisplay(boolean show);
}
