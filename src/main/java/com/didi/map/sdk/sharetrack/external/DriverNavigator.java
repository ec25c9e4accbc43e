/*
 * Declares the contract for a driver navigation engine: setup (init with a NavigatorType, the map,
 * the activity and several callbacks), route and car-marker control, lifecycle calls, and
 * read-back of progress, padding and guidance-card data. A NavFragmentApi receives one through
 * setGoogleNavigator. NavigatorHelper offers do-nothing versions of many of the same operations,
 * matched by name and arguments with the navigator passed first.
 */
package com.didi.map.sdk.sharetrack.external;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.common.map.CommonMap;
import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.EdgePadding;
import com.didi.common.map.model.GeoLocation;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.MapLineOptions;
import com.didi.common.map.model.Marker;
import com.didi.map.sdk.nav.car.CameraMode;
import com.didi.map.sdk.sharetrack.common.NavigatorType;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didichuxing.routesearchsdk.CallFrom;
import com.map.sdk.nav.libc.common.RouteGuidanceGPSPoint;

import java.util.List;

import app.map3.BizCallback;
import navcallback.GuidanceCallback;
import app.map3.MultiRouteChangeCallback;
import app.map3.RouteListener;
import app.map3.SearchOffRouteCallback;
import app.traffic.model2.PassPoint;
import app.traffic.model2.StreetViewInfo;
import nav.skin.NavSkinView;
import overlay.FenceOverlay;
import app.route.RouteLineManager;

public interface DriverNavigator {

    /**
     * Deprecated empty marker. setNavigatorCallback below takes navcallback.NavigatorCallback, a
     * different type with the same simple name, while NavigatorHelper.setNavigatorCallback still
     * takes this one.
     */
    @Deprecated
    interface NavigatorCallback {

    }

    /** Told when the navigation's status changes (nothing here hands one on yet). */
    interface OnNavStatusChangedListener {
    }

    /**
     * Takes a NavigatorType, the same enum NavFactory.createNavigator switches on to choose an
     * implementation.
     */
    void init(Context context, NavigatorType type);

    /**
     * Guidance events have their own callback, separate from the navigator callback set below.
     */
    void setGuidanceCallback(GuidanceCallback guidanceCallback);

    /** The navigator's state, route and progress events go to this callback (null: none). */
    void setNavigatorCallback(navcallback.NavigatorCallback navigatorCallback);

    void setActivity(Activity proxy);

    void setDiDiMap(final CommonMap diDiMap);

    CommonMap getDiDiMap();

    void updateBluetoothOpenState(final boolean isOpen);

    void setCachedYawStateSecond(int message);

    void setCaller(CallFrom callFrom);

    /**
     * Nullable, so callers must check before use; NavigatorHelper.getCarMarker always returns
     * null.
     */
    @Nullable
    Marker getCarMarker();

    @Nullable
    RouteLineManager getLine();

    Drawable getCarIconDrawable();

    void onNewMargin(final int margin,
            int leftOffset,
            int rightOffset,
            int bottomOffset);

    @Nullable
    NavSkinView getNavSkin();

    void setTrafficBarVisibility(boolean yScroll);

    void setTrafficReportEntryEnable(boolean enable);

    /**
     * Takes the newest location plus a list of locations in one call.
     */
    void onLocationChanged(final GeoLocation location,
            final List<GeoLocation> latlngList);

    void resetNavigation();

    /**
     * Pairs with resumeAfterNavigation; pauseRequestOra and resumeRequestOra form a second,
     * separate pause and resume pair.
     */
    void pause4Navigation();

    void resumeAfterNavigation();

    void pauseRequestOra();

    void resumeRequestOra();

    int getTrafficStatus();

    void destroy();

    void setBluetoothState(final boolean isBluetooth);

    void setMultiRouteChangeCallback(MultiRouteChangeCallback multiRouteChangeCallback);

    void updateRouteOption(final int routeOption);

    void setSearchRouteCallbck(final RouteListener searchRouteCallback);

    void setNavEndName(String navEndName);

    boolean getOffRouteStateForUpload();

    String getSessionId();

    /**
     * Nullable, like getOriginMatchPoint below; both return a RouteGuidanceGPSPoint.
     */
    @Nullable
    RouteGuidanceGPSPoint getMatchedPoint();

    List<PassPoint> getPassPoints();

    @Nullable
    StreetViewInfo getStreetViewInfo();

    void setMultiSctxGroup(String group);

    void setLineOptions(MapLineOptions main, MapLineOptions around);

    int getRemainMeters(int pathId);

    int getRemainMetersForDisplay(int pathId);

    int getRemainSeconds(int etaSeconds);

    int getRemainMinutes(int cycleNum);

    int getRemainStraightDistance();

    @Nullable
    RouteGuidanceGPSPoint getOriginMatchPoint();

    void changeNightMode(boolean isNightMode);

    void setAudioGuidanceEnabled(boolean enabled);

    void setIsPassNavi(boolean isPassNavi);

    /**
     * Takes a target point, a list of pass points and a long etaDistance, while the distance
     * getters here return int.
     */
    void modifyRoutes(LatLng latLng,
            List<PassPoint> passPoints,
            final long etaDistance);

    void setDestination(LatLng latLng);

    void clearRoutes();

    void setCarMarkerBitmap(final BitmapDescriptor bitmapDescriptor);

    void setCarMarkerBitmapNavFlat(final BitmapDescriptor bitmapDescriptor);

    void setCarMarkerZindex(final float zIndex);

    void setCarMarkerEnabled(boolean enabled);

    void setOutsideRouteId(long outsideRouteId);

    void setRouteLineVisible(boolean visible);

    void setCameraMode(final CameraMode mode);

    void setCarHeadMaxMapLevel(double mapZoomLevel);

    void playOpenningVoice();

    void setOrderPointsTimeStamp(long timestamp);

    void setOrderPoints(List<PassPoint> points);

    /**
     * The two-argument overload adds an isRotate flag alongside the follow flag.
     */
    void followMyLocation(boolean enabled);

    void followMyLocation(boolean followMyLocation, boolean isRotate);

    boolean isNavigating();

    void setMainRouteBubbleVisible(boolean visible);

    void setBusinessEventCallback(BizCallback bizCallback);

    void setSearchOffRouteCallback(SearchOffRouteCallback searchOffRouteCallback);

    void setOrderInfo(OrderInfo orderInfo);

    void setOutSideRoute(List<LatLng> route,
            int type,
            int latitude,
            long longitude,
            GeoLocation location);

    void start();

    void startNav();

    void stop();

    void zoomToNav();

    int getNavStatus();

    int getNavMode();

    boolean isHawaiiCarDisplayed();

    boolean isHawaiiRouteDisplayed();

    int getRouteOption();

    /**
     * Must not be null, per the NonNull annotation; the main and around line options go in as a
     * pair through setLineOptions instead.
     */
    void setGuideRouteLineOpt(@NonNull MapLineOptions guideRouteLineOpt);

    /**
     * Overloaded: the second form adds an EdgePadding before the same left, top, right, bottom and
     * paddingLeft values.
     */
    void zoomToLeftRoute(List<FenceOverlay> overlay, int left, int top, int right, int bottom,
                         int paddingLeft);

    void zoomToLeftRoute(List<FenceOverlay> overlay, EdgePadding padding,
                         int left, int top, int right, int bottom, int paddingLeft);

    /** The map padding last given through onNewMargin (left, top, right, bottom). */
    int getPaddingTop();

    /**
     * Same source as getPaddingTop; this interface has no getter for the left padding.
     */
    int getPaddingBottom();

    int getPaddingRight();

    /**
     * The light guidance card's data: the next maneuver's icon, the next road's name, whether the
     * card is highlighted and the distance to the maneuver (-1 without one); consumeGuidanceUpdate
     * marks it as read.
     */
    @Nullable
    Drawable getCurrentGuidance();

    @Nullable
    String getNextGuidance();

    boolean getLaneGuidance();

    int getGuidanceSummary();

    void consumeGuidanceUpdate();
}
