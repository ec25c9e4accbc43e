package com.didi.map.sdk.sharetrack.external;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.EdgePadding;
import com.didi.common.map.model.GeoLocation;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.MapLineOptions;
import com.didi.common.map.model.Marker;
import com.didi.map.sdk.nav.car.CameraMode;
import com.didi.map.sdk.sharetrack.external.view.INavSettingListener;
import com.didichuxing.routesearchsdk.CallFrom;
import com.map.sdk.nav.libc.common.RouteGuidanceGPSPoint;

import java.util.List;

import app.map3.MultiRouteChangeCallback;
import app.map3.RouteListener;
import app.map3.SearchOffRouteCallback;
import app.traffic.model2.StreetViewInfo;
import app.route.RouteLineManager;

/**
 * Default no-op implementations of {@link DriverNavigator} methods.
 */
public final class NavigatorHelper {

    /**
     * Every method here ignores its navigator argument, so passing null is harmless and nothing is
     * forwarded to it.
     */
    public static void pause4Navigation(DriverNavigator navigator) {
    }

    public static void pauseRequestOra(DriverNavigator navigator) {
    }

    public static void playOpenningVoice(DriverNavigator navigator) {
    }

    public static void resumeAfterNavigation(DriverNavigator navigator) {
    }

    public static void resumeRequestOra(DriverNavigator navigator) {
    }

    public static void setActivity(DriverNavigator navigator, Activity activity) {
    }

    public static void setAlternativeRoutes(DriverNavigator navigator, List routes) {
    }

    public static void setAppState(DriverNavigator navigator, int state) {
    }

    public static void setAudioGuidanceEnabled(DriverNavigator navigator, boolean enabled) {
    }

    public static void setBestViewMargin(DriverNavigator navigator, int top, int bottom) {
    }

    public static void setBluetoothState(DriverNavigator navigator, boolean isBluetooth) {
    }

    public static void setCachedYawStateSecond(DriverNavigator navigator, int seconds) {
    }

    public static void setCaller(DriverNavigator navigator, CallFrom callFrom) {
    }

    public static void setCameraMode(DriverNavigator navigator, CameraMode mode) {
    }

    public static void setCarHeadMaxMapLevel(DriverNavigator navigator, double level) {
    }

    public static void setCarMarkerBitmap(DriverNavigator navigator, BitmapDescriptor bitmap) {
    }

    public static void setCarMarkerBitmapNav(DriverNavigator navigator, BitmapDescriptor bitmap) {
    }

    public static void setCarMarkerBitmapNavFlat(DriverNavigator navigator, BitmapDescriptor bitmap) {
    }

    public static void setCarMarkerEnabled(DriverNavigator navigator, boolean enabled) {
    }

    public static void setCarMarkerZindex(DriverNavigator navigator, float zIndex) {
    }

    public static void setCurrentRouteIndex(DriverNavigator navigator, int index) {
    }

    public static void setDisplayMode(DriverNavigator navigator, int mode) {
    }

    public static void setIsPassNavi(DriverNavigator navigator, boolean isPassNavi) {
    }

    public static void setLineOptions(DriverNavigator navigator,
            MapLineOptions mainLineOption,
            MapLineOptions aroundLineOption) {
    }

    public static void setMainRouteBubbleVisible(DriverNavigator navigator, boolean visible) {
    }

    public static void setMultiRouteChangeCallback(DriverNavigator navigator,
            MultiRouteChangeCallback callback) {
    }

    /**
     * Always returns a fresh DefaultNavFragment; activity, container, listener and args are not
     * used and no fragment is attached.
     */
    public static NavFragmentApi attachNavFragment(DriverNavigator navigator,
            FragmentActivity activity,
            @IdRes int containerId,
            INavSettingListener listener,
            Bundle args) {
        return new DefaultNavFragment();
    }

    public static void setMultiSctxGroup(DriverNavigator navigator, String group) {
    }

    public static void changeNightMode(DriverNavigator navigator, boolean night) {
    }

    public static void setNavigatorCallback(DriverNavigator navigator,
            DriverNavigator.NavigatorCallback callback) {
    }

    public static void chooseRoute(DriverNavigator navigator, int index) {
    }

    public static void setOrderPoints(DriverNavigator navigator, List points) {
    }

    public static void followMyLocation(DriverNavigator navigator, boolean enabled) {
    }

    public static void setOrderPointsTimeStamp(DriverNavigator navigator, long timestamp) {
    }

    public static void followMyLocation(DriverNavigator navigator, boolean enabled, boolean isRotate) {
    }

    public static void setOutSideRoute(DriverNavigator navigator, List route, int type, int value,
            long routeId, GeoLocation location) {
    }

    /**
     * Getters return fixed defaults: null for objects, false for flags, 0 for distances and follow
     * mode.
     */
    @Nullable
    public static Marker getCarMarker(DriverNavigator navigator) {
        return null;
    }

    public static void setOutsideRouteId(DriverNavigator navigator, long routeId) {
    }

    /**
     * -1 here, unlike the 0 used for distances, lets callers tell an unknown index from index 0.
     */
    public static int getCurrentRouteIndex(DriverNavigator navigator) {
        return -1;
    }

    public static void setRouteId(DriverNavigator navigator, String routeId) {
    }

    /**
     * -1 marks an unknown ETA, so callers should not treat it as seconds.
     */
    public static int getEtaSeconds(DriverNavigator navigator) {
        return -1;
    }

    public static void setRouteLineVisible(DriverNavigator navigator, boolean visible) {
    }

    public static int getFollowMode(DriverNavigator navigator) {
        return 0;
    }

    public static void setSearchOffRouteCallback(DriverNavigator navigator,
            SearchOffRouteCallback callback) {
    }

    @Nullable
    public static RouteLineManager getLine(DriverNavigator navigator) {
        return null;
    }

    public static void setSearchRouteCallbck(DriverNavigator navigator, RouteListener listener) {
    }

    /**
     * Not annotated Nullable but always returns null.
     */
    public static Drawable getMarkerIcon(DriverNavigator navigator, int type) {
        return null;
    }

    public static void setStreetViewEnabled(DriverNavigator navigator, boolean enabled) {
    }

    @Nullable
    public static RouteGuidanceGPSPoint getMatchedPoint(DriverNavigator navigator) {
        return null;
    }

    public static void setTrafficBarVisibility(DriverNavigator navigator, boolean visible) {
    }

    public static boolean getOffRouteStateForUpload(DriverNavigator navigator) {
        return false;
    }

    public static void setTrafficReportEntryEnable(DriverNavigator navigator, boolean enabled) {
    }

    @Nullable
    public static RouteGuidanceGPSPoint getOriginMatchPoint(DriverNavigator navigator) {
        return null;
    }

    public static void showAlternativeRoutes(DriverNavigator navigator, boolean show) {
    }

    /**
     * Raw List return; always null rather than an empty list.
     */
    @Nullable
    public static List getPassPoints(DriverNavigator navigator) {
        return null;
    }

    /**
     * Deprecated and a no-op like the rest; prefer setMainRouteBubbleVisible.
     */
    @Deprecated
    public static void showRouteBubble(DriverNavigator navigator, boolean show) {
    }

    /**
     * The pathId is ignored; 0 is returned for every path.
     */
    public static int getRemainMeters(DriverNavigator navigator, int pathId) {
        return 0;
    }

    public static void switchFollowMode(DriverNavigator navigator, boolean follow, boolean animate) {
    }

    public static int getRemainMetersForDisplay(DriverNavigator navigator, int pathId) {
        return 0;
    }

    public static void updateBluetoothOpenState(DriverNavigator navigator, boolean isOpen) {
    }

    public static int getRemainStraightDistance(DriverNavigator navigator) {
        return 0;
    }

    public static void updateRouteOption(DriverNavigator navigator, int option) {
    }

    @Nullable
    public static LatLng getRouteEndPoint(DriverNavigator navigator) {
        return null;
    }

    /**
     * Two overloads exist, with and without EdgePadding; both do nothing.
     */
    public static void zoomToLeftRoute(DriverNavigator navigator, List routes, int left, int top,
            int right, int bottom, int paddingLeft) {
    }

    @Nullable
    public static StreetViewInfo getStreetViewInfo(DriverNavigator navigator) {
        return null;
    }

    public static void zoomToLeftRoute(DriverNavigator navigator, List routes, EdgePadding padding,
            int left, int top, int right, int bottom, int paddingLeft) {
    }

    public static boolean isHawaiiCarDisplayed(DriverNavigator navigator) {
        return false;
    }

    public static void zoomToNav(DriverNavigator navigator) {
    }

    public static boolean isHawaiiRouteDisplayed(DriverNavigator navigator) {
        return false;
    }

    public static void modifyRoutes(DriverNavigator navigator, LatLng latLng, List passPoints,
            long etaDistance) {
    }

    public static void moveToMyLocation(DriverNavigator navigator, boolean move, boolean useAnimation) {
    }

    public static void onLocationChanged(DriverNavigator navigator, GeoLocation location,
            List locations) {
    }

    public static void onNewMargin(DriverNavigator navigator,
            int margin,
            int leftOffset,
            int rightOffset,
            int bottomOffset) {
    }
}
