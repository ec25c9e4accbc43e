package navigation.impl;

import android.location.Location;

import com.didi.common.map.model.GeoLocation;
import com.didi.common.map.model.LatLng;

import java.math.BigInteger;
import java.util.List;

import app.map3.NavigationCallback;
import app.traffic.model2.MatchPoint;
import app.traffic.model2.NavEventInfo;
import app.traffic.model2.PassPointItem;
import app.traffic.model2.RouteGeometry;
import app.traffic.model2.RouteStatus;

/**
 * A navigator's callback that ignores every event; a listener overrides the ones it handles.
 */
public abstract class NavigatorCallbackAdapter implements NavigationCallback {
    @Override
    public void onRemainingTimeOrDistanceChanged() {
    }

    @Override
    public void onRouteFinish() {
    }

    @Override
    public void onNaviStop() {
    }

    @Override
    public void onResetView() {
    }

    @Override
    public void onRouteRefresh() {
    }

    @Override
    public void onTextPrompt(String text, int type, boolean flag) {
    }

    @Override
    public void onStepUpdate() {
    }

    @Override
    public void onRouteInfoChanged(List<RouteGeometry> geometries, List<RouteStatus> statuses, Location location, boolean flag) {
    }

    @Override
    public void onRoutePointsUpdate(List<LatLng> points, long time) {
    }

    @Override
    public void onRouteInfoUpdate(List<RouteGeometry> geometries, List<RouteStatus> statuses, Location location) {
    }

    @Override
    public void onNaviStart() {
    }

    @Override
    public void onRouteChanged(List<LatLng> points, int start, int end, BigInteger routeId, GeoLocation geoLocation) {
    }

    @Override
    public void onNaviStateChanged(int state) {
    }

    @Override
    public void onMatchedLocation(GeoLocation geoLocation) {
    }

    @Override
    public void setRoute(NavEventInfo navEventInfo) {
    }

    @Override
    public void updateEtaEda(int eta, int eda) {
    }

    @Override
    public void onDistanceChanged(int distance, int time) {
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
    }

    @Override
    public void onEnabledChanged(boolean enabled) {
    }

    @Override
    public void onArrive() {
    }

    @Override
    public void onDayChanged(int days) {
    }

    @Override
    public void onRouteRecalculate() {
    }

    @Override
    public void onOffRoute() {
    }

    @Override
    public void onEventUpdate(MatchPoint enlargedEventUpdate) {
    }

    @Override
    public void onTimeout(Long id) {
    }

    @Override
    public void onItemChanged(PassPointItem res, boolean isNextNaviPath) {
    }

    @Override
    public void onSizeChanged(int width, int height) {
    }
}
