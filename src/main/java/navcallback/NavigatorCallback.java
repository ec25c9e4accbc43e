package navcallback;

import android.location.Location;

import com.didi.common.map.model.GeoLocation;
import com.didi.common.map.model.LatLng;

import java.math.BigInteger;
import java.util.List;

import app.traffic.model2.RouteGeometry;
import app.traffic.model2.RouteStatus;

/**
 * Receives a navigator's state, route and progress events; navigators take it through
 * setNavigatorCallback.
 */
public interface NavigatorCallback {
    void onRemainingTimeOrDistanceChanged();

    void onRouteFinish();

    void onNaviStop();

    void onResetView();

    void onRouteRefresh();

    void onTextPrompt(String text, int type, boolean flag);

    void onStepUpdate();

    void onRouteInfoChanged(List<RouteGeometry> geometries, List<RouteStatus> statuses, Location location, boolean flag);

    void onRoutePointsUpdate(List<LatLng> points, long time);

    void onRouteInfoUpdate(List<RouteGeometry> geometries, List<RouteStatus> statuses, Location location);

    void onNaviStart();

    void onRouteChanged(List<LatLng> points, int start, int end, BigInteger routeId, GeoLocation geoLocation);

    void onNaviStateChanged(int state);

    void onMatchedLocation(GeoLocation geoLocation);
}
