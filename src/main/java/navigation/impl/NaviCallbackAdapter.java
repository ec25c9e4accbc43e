/*
 * Implements NavigationCallback so that most events are ignored; only five methods act:
 * visibility, enabled state, ETA, EDA and route updates. Each of those passes this adapter and its
 * arguments straight to a static helper in MapStateUtil or CallbackHelper. As a plain public
 * class, it can be subclassed to override just the events a caller needs.
 */
package navigation.impl;

import android.location.Location;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.GeoLocation;

import app.map3.CallbackHelper;
import app.map3.MapStateUtil;
import app.map3.NavigationCallback;
import app.traffic.model2.MatchPoint;
import app.traffic.model2.NavEventInfo;
import app.traffic.model2.PassPointItem;
import app.traffic.model2.RouteGeometry;
import app.traffic.model2.RouteStatus;

import java.math.BigInteger;
import java.util.List;

public class NaviCallbackAdapter implements NavigationCallback {

    @Override
    public void onResetView() {

    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        // Passes the adapter itself together with the flag.
        MapStateUtil.setVisibleState(this, visible);
    }

    @Override
    public void onNaviStop() {

    }

    @Override
    public void onTextPrompt(String voiceContent, int voiceType, boolean arriveDestination) {

    }

    @Override
    public void onRoutePointsUpdate(List<LatLng> passedPoints, long leftDistance) {

    }

    @Override
    public void updateEtaEda(int remainTime, int remainDistance) {
        // Time goes first and distance second, the order in which the helper receives them.
        CallbackHelper.applyEtaUpdate(this, remainTime, remainDistance);
    }

    @Override
    public void onRouteInfoUpdate(List<RouteGeometry> routeList, List<RouteStatus> statusList, Location location) {

    }

    @Override
    public void onRouteRecalculate() {

    }

    @Override
    public void onMatchedLocation(GeoLocation destPoint) {

    }

    @Override
    public void onEnabledChanged(boolean visible) {
        // The parameter named visible carries the enabled flag here.
        MapStateUtil.setEnabledState(this, visible);
    }

    @Override
    public void onArrive() {

    }

    @Override
    public void onRouteInfoChanged(List<RouteGeometry> routeList, List<RouteStatus> statusList, Location location, boolean loaded) {

    }

    @Override
    public void onRouteChanged(List<LatLng> entryPoints, int total, int index, BigInteger routeId, GeoLocation origin) {

    }

    @Override
    public void onDistanceChanged(int leftDistance, int currentDistance) {
        // The distance pair goes to the EDA helper, while updateEtaEda sends time and distance
        // together.
        CallbackHelper.applyEdaUpdate(this, leftDistance, currentDistance);
    }

    @Override
    public void onNaviStart() {

    }

    @Override
    public void onDayChanged(int days) {

    }

    @Override
    public void setRoute(NavEventInfo eventInfo) {

        // The whole NavEventInfo is passed on as received.
        CallbackHelper.applyRouteUpdate(this, eventInfo);
    }

    @Override
    public void onRemainingTimeOrDistanceChanged() {
    }

    @Override
    public void onOffRoute() {

    }

    @Override
    public void onRouteFinish() {
    }

    @Override
    public void onRouteRefresh() {
    }

    @Override
    public void onStepUpdate() {
    }

    @Override
    public void onNaviStateChanged(int state) {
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
