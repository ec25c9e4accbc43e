package com.didi.map.sdk.sharetrack.external;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.didi.common.map.CommonMap;
import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.EdgePadding;
import com.didi.common.map.model.GeoLocation;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.LineOptions;
import com.didi.common.map.model.MapLineOptions;
import com.didi.common.map.model.Marker;
import com.didi.map.sdk.nav.car.CameraMode;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didi.map.sdk.sharetrack.external.view.INavSettingListener;
import com.didichuxing.routesearchsdk.CallFrom;
import com.map.sdk.nav.libc.common.RouteGuidanceGPSPoint;

import java.util.List;

import app.map3.BizCallback;
import app.map3.MultiRouteChangeCallback;
import app.map3.NavigationCallback;
import app.map3.RouteListener;
import app.map3.SearchOffRouteCallback;
import app.traffic.model2.PassPoint;
import app.traffic.model2.StreetViewInfo;
import app.route.RouteLineManager;
import nav.skin.NavSkinView;
import overlay.FenceOverlay;

/**
 * The navigator that NavFactory builds (the Hawaii engine's and the Google navigation adapters).
 * Most members have their default in NavigatorHelper, which does nothing and answers that nothing
 * is known; a navigator overrides what it supports. The members at the end, which every navigator
 * implements (its delegate, destination, start and stop, time left, skin), have none.
 */
public interface HawaiiNavigator {

    default void pause4Navigation() {
        NavigatorHelper.pause4Navigation(this);
    }

    default void pauseRequestOra() {
        NavigatorHelper.pauseRequestOra(this);
    }

    default void playOpenningVoice() {
        NavigatorHelper.playOpenningVoice(this);
    }

    default void resumeAfterNavigation() {
        NavigatorHelper.resumeAfterNavigation(this);
    }

    default void resumeRequestOra() {
        NavigatorHelper.resumeRequestOra(this);
    }

    default void setActivity(Activity activity) {
        NavigatorHelper.setActivity(this, activity);
    }

    default void setAlternativeRoutes(List routes) {
        NavigatorHelper.setAlternativeRoutes(this, routes);
    }

    default void setAppState(int state) {
        NavigatorHelper.setAppState(this, state);
    }

    default void setAudioGuidanceEnabled(boolean enabled) {
        NavigatorHelper.setAudioGuidanceEnabled(this, enabled);
    }

    default void setBestViewMargin(int top, int bottom) {
        NavigatorHelper.setBestViewMargin(this, top, bottom);
    }

    default void setBluetoothState(boolean isBluetooth) {
        NavigatorHelper.setBluetoothState(this, isBluetooth);
    }

    default void setCachedYawStateSecond(int seconds) {
        NavigatorHelper.setCachedYawStateSecond(this, seconds);
    }

    default void setCaller(CallFrom callFrom) {
        NavigatorHelper.setCaller(this, callFrom);
    }

    default void setCameraMode(CameraMode mode) {
        NavigatorHelper.setCameraMode(this, mode);
    }

    default void setCarHeadMaxMapLevel(double level) {
        NavigatorHelper.setCarHeadMaxMapLevel(this, level);
    }

    default void setCarMarkerBitmap(BitmapDescriptor bitmap) {
        NavigatorHelper.setCarMarkerBitmap(this, bitmap);
    }

    default void setCarMarkerBitmapNav(BitmapDescriptor bitmap) {
        NavigatorHelper.setCarMarkerBitmapNav(this, bitmap);
    }

    default void setCarMarkerBitmapNavFlat(BitmapDescriptor bitmap) {
        NavigatorHelper.setCarMarkerBitmapNavFlat(this, bitmap);
    }

    default void setCarMarkerEnabled(boolean enabled) {
        NavigatorHelper.setCarMarkerEnabled(this, enabled);
    }

    default void setCarMarkerZindex(float zIndex) {
        NavigatorHelper.setCarMarkerZindex(this, zIndex);
    }

    default void setCurrentRouteIndex(int index) {
        NavigatorHelper.setCurrentRouteIndex(this, index);
    }

    default void setDisplayMode(int mode) {
        NavigatorHelper.setDisplayMode(this, mode);
    }

    default void setIsPassNavi(boolean isPassNavi) {
        NavigatorHelper.setIsPassNavi(this, isPassNavi);
    }

    default void setLineOptions(MapLineOptions mainLineOption, MapLineOptions aroundLineOption) {
        NavigatorHelper.setLineOptions(this, mainLineOption, aroundLineOption);
    }

    default void setMainRouteBubbleVisible(boolean visible) {
        NavigatorHelper.setMainRouteBubbleVisible(this, visible);
    }

    default void setMultiRouteChangeCallback(MultiRouteChangeCallback callback) {
        NavigatorHelper.setMultiRouteChangeCallback(this, callback);
    }

    default NavFragmentApi attachNavFragment(FragmentActivity activity, @IdRes int containerId, INavSettingListener listener, Bundle args) {
        return NavigatorHelper.attachNavFragment(this, activity, containerId, listener, args);
    }

    default void setMultiSctxGroup(String group) {
        NavigatorHelper.setMultiSctxGroup(this, group);
    }

    default void changeNightMode(boolean night) {
        NavigatorHelper.changeNightMode(this, night);
    }

    default void setNavigatorCallback(DriverNavigator.NavigatorCallback callback) {
        NavigatorHelper.setNavigatorCallback(this, callback);
    }

    default void chooseRoute(int index) {
        NavigatorHelper.chooseRoute(this, index);
    }

    default void setOrderPoints(List<PassPoint> points) {
        NavigatorHelper.setOrderPoints(this, points);
    }

    default void followMyLocation(boolean enabled) {
        NavigatorHelper.followMyLocation(this, enabled);
    }

    default void setOrderPointsTimeStamp(long timestamp) {
        NavigatorHelper.setOrderPointsTimeStamp(this, timestamp);
    }

    default void followMyLocation(boolean enabled, boolean isRotate) {
        NavigatorHelper.followMyLocation(this, enabled, isRotate);
    }

    default void setOutSideRoute(List<LatLng> route, int type, int value, long routeId, GeoLocation location) {
        NavigatorHelper.setOutSideRoute(this, route, type, value, routeId, location);
    }

    @Nullable
    default Marker getCarMarker() {
        return NavigatorHelper.getCarMarker(this);
    }

    default void setOutsideRouteId(long routeId) {
        NavigatorHelper.setOutsideRouteId(this, routeId);
    }

    default int getCurrentRouteIndex() {
        return NavigatorHelper.getCurrentRouteIndex(this);
    }

    default void setRouteId(String routeId) {
        NavigatorHelper.setRouteId(this, routeId);
    }

    default int getEtaSeconds() {
        return NavigatorHelper.getEtaSeconds(this);
    }

    default void setRouteLineVisible(boolean visible) {
        NavigatorHelper.setRouteLineVisible(this, visible);
    }

    default int getFollowMode() {
        return NavigatorHelper.getFollowMode(this);
    }

    default void setSearchOffRouteCallback(SearchOffRouteCallback callback) {
        NavigatorHelper.setSearchOffRouteCallback(this, callback);
    }

    @Nullable
    default RouteLineManager getLine() {
        return NavigatorHelper.getLine(this);
    }

    default void setSearchRouteCallbck(RouteListener listener) {
        NavigatorHelper.setSearchRouteCallbck(this, listener);
    }

    default Drawable getMarkerIcon(int type) {
        return NavigatorHelper.getMarkerIcon(this, type);
    }

    default void setStreetViewEnabled(boolean enabled) {
        NavigatorHelper.setStreetViewEnabled(this, enabled);
    }

    @Nullable
    default RouteGuidanceGPSPoint getMatchedPoint() {
        return NavigatorHelper.getMatchedPoint(this);
    }

    default void setTrafficBarVisibility(boolean visible) {
        NavigatorHelper.setTrafficBarVisibility(this, visible);
    }

    default boolean getOffRouteStateForUpload() {
        return NavigatorHelper.getOffRouteStateForUpload(this);
    }

    default void setTrafficReportEntryEnable(boolean enabled) {
        NavigatorHelper.setTrafficReportEntryEnable(this, enabled);
    }

    @Nullable
    default RouteGuidanceGPSPoint getOriginMatchPoint() {
        return NavigatorHelper.getOriginMatchPoint(this);
    }

    default void showAlternativeRoutes(boolean show) {
        NavigatorHelper.showAlternativeRoutes(this, show);
    }

    @Nullable
    default List getPassPoints() {
        return NavigatorHelper.getPassPoints(this);
    }

    @Deprecated
    default void showRouteBubble(boolean show) {
        NavigatorHelper.showRouteBubble(this, show);
    }

    default int getRemainMeters(int pathId) {
        return NavigatorHelper.getRemainMeters(this, pathId);
    }

    default void switchFollowMode(boolean follow, boolean animate) {
        NavigatorHelper.switchFollowMode(this, follow, animate);
    }

    default int getRemainMetersForDisplay(int pathId) {
        return NavigatorHelper.getRemainMetersForDisplay(this, pathId);
    }

    default void updateBluetoothOpenState(boolean isOpen) {
        NavigatorHelper.updateBluetoothOpenState(this, isOpen);
    }

    default int getRemainStraightDistance() {
        return NavigatorHelper.getRemainStraightDistance(this);
    }

    default void updateRouteOption(int option) {
        NavigatorHelper.updateRouteOption(this, option);
    }

    @Nullable
    default LatLng getRouteEndPoint() {
        return NavigatorHelper.getRouteEndPoint(this);
    }

    default void zoomToLeftRoute(List<FenceOverlay> routes, int left, int top, int right, int bottom, int paddingLeft) {
        NavigatorHelper.zoomToLeftRoute(this, routes, left, top, right, bottom, paddingLeft);
    }

    @Nullable
    default StreetViewInfo getStreetViewInfo() {
        return NavigatorHelper.getStreetViewInfo(this);
    }

    default void zoomToLeftRoute(List<FenceOverlay> routes, EdgePadding padding, int left, int top, int right, int bottom, int paddingLeft) {
        NavigatorHelper.zoomToLeftRoute(this, routes, padding, left, top, right, bottom, paddingLeft);
    }

    default boolean isHawaiiCarDisplayed() {
        return NavigatorHelper.isHawaiiCarDisplayed(this);
    }

    default void zoomToNav() {
        NavigatorHelper.zoomToNav(this);
    }

    default boolean isHawaiiRouteDisplayed() {
        return NavigatorHelper.isHawaiiRouteDisplayed(this);
    }

    default void modifyRoutes(LatLng latLng, List<PassPoint> passPoints, long etaDistance) {
        NavigatorHelper.modifyRoutes(this, latLng, passPoints, etaDistance);
    }

    default void moveToMyLocation(boolean move, boolean useAnimation) {
        NavigatorHelper.moveToMyLocation(this, move, useAnimation);
    }

    default void onLocationChanged(GeoLocation location, List<GeoLocation> locations) {
        NavigatorHelper.onLocationChanged(this, location, locations);
    }

    default void onNewMargin(int margin, int leftOffset, int rightOffset, int bottomOffset) {
        NavigatorHelper.onNewMargin(this, margin, leftOffset, rightOffset, bottomOffset);
    }

    default void syncMsg2Pax(boolean cloudNaviOrderMsg) {
    }

    default void setEventGeoIndexFromServer(int geoIndex) {
        NavigatorHelper.setEventGeoIndexFromServer(this, geoIndex);
    }

    default void setEDA2NextEventFromServer(int eda2GeoIndex) {
        NavigatorHelper.setEDA2NextEventFromServer(this, eda2GeoIndex);
    }

    default int getCurOffset() {
        return NavigatorHelper.getCurOffset(this);
    }

    default int getCurSegIndex() {
        return NavigatorHelper.getCurSegIndex(this);
    }

    default boolean isArriveDest() {
        return false;
    }

    default void setAllEventPointsFromServer(List points) {
        NavigatorHelper.setAllEventPointsFromServer(this, points);
    }

    default void changePointType(int style) {
        NavigatorHelper.changePointType(this, style);
    }

    default void setRetryCount(int retryCount) {
    }

    default void setLineOptions(LineOptions lineOptions, LineOptions lineOptions2) {
    }

    default void setShouldAvoidHighway(boolean shouldAvoid) {
        NavigatorHelper.setShouldAvoidHighway(this, shouldAvoid);
    }

    default void setAutoArriveThreshold(int meters, int seconds) {
        NavigatorHelper.setAutoArriveThreshold(this, meters, seconds);
    }

    default void setPlaceId(String placeId) {
        NavigatorHelper.setPlaceId(this, placeId);
    }

    default void setOnNavStatusChangedListener(DriverNavigator.OnNavStatusChangedListener listener) {
        NavigatorHelper.setOnNavStatusChangedListener(this, listener);
    }

    default Drawable getManeuverDrawable(int maneuverId) {
        return NavigatorHelper.getManeuverDrawable(this, maneuverId);
    }

    default void setSimulatorEnabled(boolean enabled) {
        NavigatorHelper.setSimulatorEnabled(this, enabled);
    }

    default void syncMsg2PaxNew(boolean isSync, boolean enableYawTts) {
        NavigatorHelper.syncMsg2PaxNew(this, isSync, enableYawTts);
    }

    default void setArriveStatus(int isStart) {
    }

    /** Night mode or the traffic layer changed. */
    default void onChanged(boolean isNight, boolean isTrafficChanged) {
    }

    default void setCarMarkerBitmapNavTilt(BitmapDescriptor bitmap) {
        NavigatorHelper.setCarMarkerBitmapNavTilt(this, bitmap);
    }

    default CommonMap getDiDiMap() {
        return null;
    }

    default void setDiDiMap(CommonMap map) {
    }

    // What every navigator supplies itself (NavigatorHelper has no default for these).

    void setNavEndName(String name);

    void setOrderInfo(OrderInfo orderInfo);

    void setNavDelegateCallback(NavigationCallback callback);

    void setBusinessEventCallback(BizCallback callback);

    void setDestination(LatLng destination);

    void setGuideRouteLineOpt(LineOptions lineOptions);

    void start();

    void startNav();

    void stop();

    void destroy();

    int getRemainSeconds(int type);

    int getRemainMinutes(int type);

    NavSkinView getNavSkin();
}
