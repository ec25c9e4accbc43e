/*
 * Declares the map-layer contract for a navigation screen: night mode, location, routes and their
 * overview, passenger markers, start, way and end points with their icons, ETA, camera and route
 * modes, traffic, voice and animation. MapGestureController.setMapListener accepts an
 * implementation. getTrafficSegments yields the FenceOverlay list that
 * LineController.drawTrafficSegments and NavController2.moveCamera accept. The two night-mode
 * methods take the map root view and return a View.
 */
package navigation3;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.Marker;
import com.didi.map.sdk.nav.car.CameraMode;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.nightmode.sdk.NightModeState;

import java.util.List;

import passenger.Passenger;
import overlay.FenceOverlay;
import route.RoutePoint;
import session.MapSession;
import navmodel.EndPoint;
import mapmodel.MarginInfo;
import navmodel.RouteDetail;

public interface LayerController {
    void changeNightMode(boolean inMode);

    void updateLocation(DIDILocation lastLocation);

    void showRoutes(List<RoutePoint> eventLine, RouteDetail detailDataExt);

    void showRouteOverview(@NonNull List<RoutePoint> routes,
                           boolean continuous, RouteDetail detailExtKs, boolean isFirstStart);

    void showIntervalPoint(int positionInRoute, LatLng point, boolean isOverTwoPoints);

    /**
     * Per the parameter names, time is in seconds and length in meters.
     */
    void updateEta(long timeSecond, int lengthMeter, LatLng curLatLng, boolean animOn);

    void showMarker(Passenger passenger);

    void showMarkers(@NonNull List<Passenger> passengers);

    void clearMarkers();

    /**
     * setStartIcon and setEndIcon take drawable resource ids, while setIcon takes an already built
     * Drawable.
     */
    void setStartIcon(@DrawableRes int res);

    void setWayPoint(LatLng pt);

    void setEndPoint(LatLng pt);

    void setTitle(String title);

    void setCarMarker(Marker marker);

    void setVoiceEnabled(boolean enabled);

    void setTrafficEnabled(boolean enabled);

    List<FenceOverlay> getTrafficSegments(boolean isVisibleToUser, boolean leaveMapView);

    void startAnimation();

    void stopAnimation();

    void setCameraMode(CameraMode mode);

    /**
     * EndPoint here is navmodel.EndPoint, not the route.EndPoint that NavController2 uses, so the
     * two are not interchangeable.
     */
    void setRouteMode(@NonNull EndPoint routeMode);

    void resetCamera();

    void showOrder(OrderInfo orderInfo, MapSession session);

    void setOverviewEnabled(boolean enableOverview, boolean animated);

    void setRouteRequest(MarginInfo request);

    void setZoomLevel(double level);

    void setEndIcon(@DrawableRes int res);

    void setIcon(Drawable icon);

    void setStartPoint(LatLng startPoint);

    void resetState();

    View wrapWithNightMode(View mapRoot, NightModeState state);

    View decorateNightMode(View mapRoot, NightModeState state);
}
