/*
 * Each static method takes a HawaiiNavigator first and ignores it, together with every other
 * argument. Setters and commands return without effect. Getters return fixed values: null for
 * objects, -1 for route index, segment index and ETA, 0 for distances, remaining seconds, offset
 * and follow mode, and false for boolean queries. Only attachNavFragment and getManeuverDrawable
 * create an object, a new DefaultNavFragment and a transparent ColorDrawable. No state is kept, so
 * calls can come in any order.
 */
package com.didi.map.sdk.sharetrack.external;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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
 * Default no-op implementations of {@link HawaiiNavigator} methods.
 */
public final class NavigatorHelper {

    /**
     * pause4Navigation and resumeAfterNavigation both do nothing, so pairing them is not required
     * here.
     */
    public static void pause4Navigation(HawaiiNavigator navigator) {
    }

    /**
     * Like pause4Navigation, this pairs with resumeRequestOra but has no effect either way.
     */
    public static void pauseRequestOra(HawaiiNavigator navigator) {
    }

    public static void playOpenningVoice(HawaiiNavigator navigator) {
    }

    public static void resumeAfterNavigation(HawaiiNavigator navigator) {
    }

    public static void resumeRequestOra(HawaiiNavigator navigator) {
    }

    /**
     * The activity is not kept, so nothing here holds a reference to it.
     */
    public static void setActivity(HawaiiNavigator navigator, Activity activity) {
    }

    /**
     * Raw List: any list is accepted and its elements are never read.
     */
    public static void setAlternativeRoutes(HawaiiNavigator navigator, List routes) {
    }

    /**
     * state is ignored for every value, including out-of-range ones.
     */
    public static void setAppState(HawaiiNavigator navigator, int state) {
    }

    public static void setAudioGuidanceEnabled(HawaiiNavigator navigator, boolean enabled) {
    }

    public static void setBestViewMargin(HawaiiNavigator navigator, int top, int bottom) {
    }

    public static void setBluetoothState(HawaiiNavigator navigator, boolean isBluetooth) {
    }

    public static void setCachedYawStateSecond(HawaiiNavigator navigator, int seconds) {
    }

    public static void setCaller(HawaiiNavigator navigator, CallFrom callFrom) {
    }

    public static void setCameraMode(HawaiiNavigator navigator, CameraMode mode) {
    }

    /**
     * Any level, negative or NaN included, is accepted and ignored.
     */
    public static void setCarHeadMaxMapLevel(HawaiiNavigator navigator, double level) {
    }

    public static void setCarMarkerBitmap(HawaiiNavigator navigator, BitmapDescriptor bitmap) {
    }

    public static void setCarMarkerBitmapNav(HawaiiNavigator navigator, BitmapDescriptor bitmap) {
    }

    public static void setCarMarkerBitmapNavFlat(HawaiiNavigator navigator, BitmapDescriptor bitmap) {
    }

    public static void setCarMarkerEnabled(HawaiiNavigator navigator, boolean enabled) {
    }

    public static void setCarMarkerZindex(HawaiiNavigator navigator, float zIndex) {
    }

    /**
     * The index is not stored, so getCurrentRouteIndex still returns -1 afterwards.
     */
    public static void setCurrentRouteIndex(HawaiiNavigator navigator, int index) {
    }

    public static void setDisplayMode(HawaiiNavigator navigator, int mode) {
    }

    public static void setIsPassNavi(HawaiiNavigator navigator, boolean isPassNavi) {
    }

    public static void setLineOptions(HawaiiNavigator navigator,
            MapLineOptions mainLineOption,
            MapLineOptions aroundLineOption) {
    }

    public static void setMainRouteBubbleVisible(HawaiiNavigator navigator, boolean visible) {
    }

    public static void setMultiRouteChangeCallback(HawaiiNavigator navigator,
            MultiRouteChangeCallback callback) {
    }

    /**
     * Unlike NavFactory.attachFragment, this never returns null, but nothing is added to the
     * activity or containerId. Each call returns a new DefaultNavFragment, and listener and args
     * are dropped.
     */
    public static NavFragmentApi attachNavFragment(HawaiiNavigator navigator,
            FragmentActivity activity,
            @IdRes int containerId,
            INavSettingListener listener,
            Bundle args) {
        return new DefaultNavFragment();
    }

    public static void setMultiSctxGroup(HawaiiNavigator navigator, String group) {
    }

    public static void changeNightMode(HawaiiNavigator navigator, boolean night) {
    }

    /**
     * Takes the deprecated DriverNavigator.NavigatorCallback, not the navcallback type that
     * DriverNavigator.setNavigatorCallback accepts.
     */
    public static void setNavigatorCallback(HawaiiNavigator navigator,
            DriverNavigator.NavigatorCallback callback) {
    }

    /**
     * Same as setCurrentRouteIndex: the choice is not kept.
     */
    public static void chooseRoute(HawaiiNavigator navigator, int index) {
    }

    public static void setOrderPoints(HawaiiNavigator navigator, List points) {
    }

    public static void followMyLocation(HawaiiNavigator navigator, boolean enabled) {
    }

    public static void setOrderPointsTimeStamp(HawaiiNavigator navigator, long timestamp) {
    }

    public static void followMyLocation(HawaiiNavigator navigator, boolean enabled, boolean isRotate) {
    }

    public static void setOutSideRoute(HawaiiNavigator navigator, List route, int type, int value,
            long routeId, GeoLocation location) {
    }

    /**
     * Always null, so callers must check before using the marker.
     */
    @Nullable
    public static Marker getCarMarker(HawaiiNavigator navigator) {
        return null;
    }

    public static void setOutsideRouteId(HawaiiNavigator navigator, long routeId) {
    }

    /**
     * Returns -1 rather than 0, since 0 would name the first route; getCurSegIndex below uses the
     * same value.
     */
    public static int getCurrentRouteIndex(HawaiiNavigator navigator) {
        return -1;
    }

    public static void setRouteId(HawaiiNavigator navigator, String routeId) {
    }

    /**
     * -1 marks an unknown ETA. getRemainSeconds returns 0 instead, so only this getter tells
     * unknown from zero.
     */
    public static int getEtaSeconds(HawaiiNavigator navigator) {
        return -1;
    }

    public static void setRouteLineVisible(HawaiiNavigator navigator, boolean visible) {
    }

    /**
     * 0 is reported whatever was passed to switchFollowMode, which stores nothing.
     */
    public static int getFollowMode(HawaiiNavigator navigator) {
        return 0;
    }

    public static void setSearchOffRouteCallback(HawaiiNavigator navigator,
            SearchOffRouteCallback callback) {
    }

    /**
     * No route line is held, so null is returned; callers must check before drawing.
     */
    @Nullable
    public static RouteLineManager getLine(HawaiiNavigator navigator) {
        return null;
    }

    public static void setSearchRouteCallbck(HawaiiNavigator navigator, RouteListener listener) {
    }

    /**
     * Returns null for every type, unlike getManeuverDrawable, which never returns null.
     */
    public static Drawable getMarkerIcon(HawaiiNavigator navigator, int type) {
        return null;
    }

    public static void setStreetViewEnabled(HawaiiNavigator navigator, boolean enabled) {
    }

    @Nullable
    public static RouteGuidanceGPSPoint getMatchedPoint(HawaiiNavigator navigator) {
        return null;
    }

    public static void setTrafficBarVisibility(HawaiiNavigator navigator, boolean visible) {
    }

    /**
     * false, so the navigator is never reported as off route.
     */
    public static boolean getOffRouteStateForUpload(HawaiiNavigator navigator) {
        return false;
    }

    public static void setTrafficReportEntryEnable(HawaiiNavigator navigator, boolean enabled) {
    }

    @Nullable
    public static RouteGuidanceGPSPoint getOriginMatchPoint(HawaiiNavigator navigator) {
        return null;
    }

    public static void showAlternativeRoutes(HawaiiNavigator navigator, boolean show) {
    }

    /**
     * null rather than an empty list, so iterating without a check would throw.
     */
    @Nullable
    public static List getPassPoints(HawaiiNavigator navigator) {
        return null;
    }

    @Deprecated
    public static void showRouteBubble(HawaiiNavigator navigator, boolean show) {
    }

    /**
     * 0 for any pathId, the same as getRemainMetersForDisplay and getRemainStraightDistance.
     */
    public static int getRemainMeters(HawaiiNavigator navigator, int pathId) {
        return 0;
    }

    /**
     * Neither flag is stored, so getFollowMode stays 0.
     */
    public static void switchFollowMode(HawaiiNavigator navigator, boolean follow, boolean animate) {
    }

    /** The segment index is ignored; 0 seconds, as for the metres left. */
    public static int getRemainSeconds(HawaiiNavigator navigator, int segIndex) {
        return 0;
    }

    public static int getRemainMetersForDisplay(HawaiiNavigator navigator, int pathId) {
        return 0;
    }

    public static void updateBluetoothOpenState(HawaiiNavigator navigator, boolean isOpen) {
    }

    public static int getRemainStraightDistance(HawaiiNavigator navigator) {
        return 0;
    }

    public static void updateRouteOption(HawaiiNavigator navigator, int option) {
    }

    /**
     * null whether or not a route was set through modifyRoutes or setOutSideRoute, since both are
     * no-ops.
     */
    @Nullable
    public static LatLng getRouteEndPoint(HawaiiNavigator navigator) {
        return null;
    }

    /**
     * Takes a raw List, where DriverNavigator.zoomToLeftRoute takes List<FenceOverlay>; the camera
     * does not move.
     */
    public static void zoomToLeftRoute(HawaiiNavigator navigator, List routes, int left, int top,
            int right, int bottom, int paddingLeft) {
    }

    @Nullable
    public static StreetViewInfo getStreetViewInfo(HawaiiNavigator navigator) {
        return null;
    }

    public static void zoomToLeftRoute(HawaiiNavigator navigator, List routes, EdgePadding padding,
            int left, int top, int right, int bottom, int paddingLeft) {
    }

    /**
     * Both display checks return false, so callers treat the car and the route as not shown.
     */
    public static boolean isHawaiiCarDisplayed(HawaiiNavigator navigator) {
        return false;
    }

    public static void zoomToNav(HawaiiNavigator navigator) {
    }

    public static boolean isHawaiiRouteDisplayed(HawaiiNavigator navigator) {
        return false;
    }

    /**
     * passPoints is a raw List; no route change happens and etaDistance is not read.
     */
    public static void modifyRoutes(HawaiiNavigator navigator, LatLng latLng, List passPoints,
            long etaDistance) {
    }

    public static void moveToMyLocation(HawaiiNavigator navigator, boolean move, boolean useAnimation) {
    }

    public static void onLocationChanged(HawaiiNavigator navigator, GeoLocation location,
            List locations) {
    }

    /**
     * The margin is not kept, so onNewMargin has no effect on any value returned here.
     */
    public static void onNewMargin(HawaiiNavigator navigator,
            int margin,
            int leftOffset,
            int rightOffset,
            int bottomOffset) {
    }

    public static void setEventGeoIndexFromServer(HawaiiNavigator navigator, int geoIndex) {
    }

    public static void setEDA2NextEventFromServer(HawaiiNavigator navigator, int eda2GeoIndex) {
    }

    /**
     * The three FromServer setters store nothing, so getCurSegIndex and getCurOffset do not
     * change.
     */
    public static void setAllEventPointsFromServer(HawaiiNavigator navigator, List points) {
    }

    public static void changePointType(HawaiiNavigator navigator, int style) {
    }

    /** 0: no offset along the current segment is known. */
    public static int getCurOffset(HawaiiNavigator navigator) {
        return 0;
    }

    /** -1, as for the route index: no segment is known. */
    public static int getCurSegIndex(HawaiiNavigator navigator) {
        return -1;
    }

    public static void setShouldAvoidHighway(HawaiiNavigator navigator, boolean shouldAvoid) {
    }

    /**
     * Neither threshold is checked or stored, so zero or negative values pass silently.
     */
    public static void setAutoArriveThreshold(HawaiiNavigator navigator, int meters, int seconds) {
    }

    public static void setPlaceId(HawaiiNavigator navigator, String placeId) {
    }

    /**
     * The listener is not kept, so it is never called.
     */
    public static void setOnNavStatusChangedListener(HawaiiNavigator navigator,
            DriverNavigator.OnNavStatusChangedListener listener) {
    }

    /** A manoeuvre without an icon of its own shows an empty one. */
    public static Drawable getManeuverDrawable(HawaiiNavigator navigator, int maneuverId) {
        // Builds a new drawable on each call and never returns null.
        return new ColorDrawable(Color.TRANSPARENT);
    }

    public static void setSimulatorEnabled(HawaiiNavigator navigator, boolean enabled) {
    }

    public static void syncMsg2PaxNew(HawaiiNavigator navigator, boolean isSync, boolean enableYawTts) {
    }

    public static void setCarMarkerBitmapNavTilt(HawaiiNavigator navigator, BitmapDescriptor bitmap) {
    }
}
