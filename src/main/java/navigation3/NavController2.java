/*
 * Declares the navigation-engine controller: it takes location updates, starts routes to one end
 * point or through a list of route points, moves and follows the camera, exposes the car marker
 * and remaining distance, time and progress, and controls voice, bluetooth, traffic, bubbles and
 * overview. It extends EngineCallback, and hasNavEngine reports whether an engine is present.
 */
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

public interface NavController2 extends EngineCallback {
    NavSkinView getNavSkin();

    void onLocationUpdate(DIDILocation location, List<DIDILocation> locations);

    int getDistanceLeft();

    /**
     * EndPoint in this file is route.EndPoint, not the navmodel.EndPoint that
     * LayerController.setRouteMode takes.
     */
    void setDestination2(LatLng ptRoute, EndPoint endPoint);

    void updateEtaAndDestination(String navModuleInfo, String headColorType);

    List<PassPoint> getRouteList();

    void hideNavCards();

    void changeNightMode(boolean isNightMode);

    /**
     * Fits the camera to the given points in the given camera mode; the result reports whether the
     * camera could be moved.
     */
    boolean moveCamera(List<FenceOverlay> trafficSegment, boolean hasCount, boolean isNull, CameraMode mode);

    /**
     * The returned Marker is the type LayerController.setCarMarker accepts.
     */
    Marker getCarMarker();

    void setCarVisible(boolean inTracking);

    void setBusinessEventCallback(BizCallback callback);

    void setCameraMode(CameraMode mode);

    /**
     * Counterpart of startRoute that targets one EndPoint instead of a list of RoutePoint values.
     */
    void startRouteWithPoint(GeoLocation center, LatLng start, EndPoint dataSource, boolean doAnimation);

    /**
     * getDistanceLeft, getTimeLeft and getProgressPercent give the engine's top, bottom and right
     * paddings.
     */
    int getTimeLeft();

    int getProgressPercent();

    boolean isHawaiiCarDisplayed();

    boolean isHawaiiRouteDisplayed();

    /**
     * Takes the same MarginInfo type that LayerController and LineController receive through
     * setRouteRequest.
     */
    void setMargin(MarginInfo marginRequest);

    void setNavEndName(String title);

    void updateBluetoothOpenState(boolean isEnabled);

    boolean hasNavEngine();

    void followMyLocation(boolean enable);

    void release();

    void bindOrder(OrderInfo orderDataSource, MapSession mapSession);

    void setBluetoothState(boolean bluetoothEnable);

    /**
     * Starts the trip from a location to a destination through the way points.
     */
    void startRoute(GeoLocation location, LatLng from, List<RoutePoint> routePoints, boolean animated);

    void playOpenningVoice();

    void setMultiSctxGroup(String key);

    void setMainRouteBubbleVisible(boolean visible);

    /**
     * The level is a double, matching LayerController.setZoomLevel.
     */
    void setCarHeadMaxMapLevel(double level);

    void setShowOverview(boolean autoZoom);

    void setNavListener(NavEngine.RouteConfigCallback callback);

    void setTrafficVisible(boolean show);
}
