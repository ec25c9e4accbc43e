package com.didi.map.sdk.sharetrack.external;

import android.content.Context;
import android.location.Location;

import com.didi.common.map.CommonMap;
import com.didi.common.map.model.BitmapDescriptor;
import com.didi.common.map.model.CameraUpdateFactory2;
import com.didi.common.map.model.GeoLocation;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.LineOptions;
import com.didi.common.map.model.Marker;
import com.didi.common.map.model.MarkerOptions2;
import com.didi.map.sdk.sharetrack.common.NavigatorType;
import com.didichuxing.routesearchsdk.CallFrom;

import java.util.List;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.didi.common.map.model.EdgePadding;
import com.didi.common.map.model.MapLineOptions;
import com.didi.map.sdk.nav.car.CameraMode;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.map.sdk.nav.libc.common.RouteGuidanceGPSPoint;

import app.map3.BizCallback;
import app.map3.MultiRouteChangeCallback;
import app.map3.NavigationCallback;
import app.route.RouteLineManager;
import app.traffic.model2.StreetViewInfo;
import nav.skin.NavSkinView;
import navcallback.GuidanceCallback;
import overlay.FenceOverlay;

import app.traffic.model2.PassPoint;
import navcallback.RouteListener;
import navcallback.SearchOffRouteCallback;

/**
 * The navigator the home page's NavigationManager drives: it keeps the car marker at the latest
 * fix on the map, moves the camera with it while following, and, between startNav and stop,
 * tells the callback how far the destination still is. Route search and guidance belong to the
 * navigator of its type, which init has NavFactory make: the map, caller, fixes, destination, pass
 * points, following, start, pause and stop are handed on to it, and so are the route callbacks of
 * the navigator's own kind (a trip's ShareTrackImpl gives those, NavigationManager others, which
 * are only kept). The map padding and the straight-line distance left stay here.
 */
public class CommonNavigator implements DriverNavigator {
    private Context context;
    private NavigatorType type;
    private HawaiiNavigator engine;
    private CommonMap map;
    private CallFrom caller;
    private navcallback.NavigatorCallback navigatorCallback;
    private RouteListener searchRouteCallback;
    private SearchOffRouteCallback offRouteCallback;
    private LineOptions mainLineOptions;
    private LineOptions aroundLineOptions;

    private GeoLocation lastLocation;
    private boolean followMyLocation;
    private LatLng destination;
    private List<PassPoint> orderPoints;
    private boolean passNavi;
    private boolean navigating;
    private boolean paused;

    private BitmapDescriptor carIcon;
    private boolean carMarkerEnabled;
    private float carMarkerZIndex;
    private Marker carMarker;

    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;
    private String multiSctxGroup;
    private MapLineOptions guideLineOptions;
    private GuidanceCallback guidanceCallback;
    private int routeOption;

    @Override
    public void init(Context context, NavigatorType type) {
        this.context = context;
        this.type = type;
        this.engine = NavFactory.createNavigator(context, type);
    }

    /**
     * A navigation callback (one that also hears the route's items, ETA and guidance) goes on to
     * the navigator too.
     */
    @Override
    public void setNavigatorCallback(navcallback.NavigatorCallback callback) {
        this.navigatorCallback = callback;
        if (engine != null) {
            engine.setNavDelegateCallback(callback instanceof NavigationCallback ? (NavigationCallback) callback : null);
        }
    }

    @Override
    public void setCaller(CallFrom caller) {
        this.caller = caller;
        if (engine != null) {
            engine.setCaller(caller);
        }
    }

    public void setSearchOffRouteCallback(SearchOffRouteCallback callback) {
        this.offRouteCallback = callback;
    }

    public void setSearchRouteCallbck(RouteListener callback) {
        this.searchRouteCallback = callback;
    }

    public void setLineOptions(LineOptions main, LineOptions around) {
        this.mainLineOptions = main;
        this.aroundLineOptions = around;
    }

    /**
     * The car marker moves to each fix; the camera follows it unless following is off or the
     * navigation is paused. A null fix is ignored.
     */
    @Override
    public void onLocationChanged(GeoLocation location, List<GeoLocation> history) {
        if (location == null) {
            return;
        }
        lastLocation = location;
        if (engine != null) {
            engine.onLocationChanged(location, history);
        }
        updateCarMarker();
        if (paused) {
            return;
        }
        if (followMyLocation && map != null) {
            map.moveCamera(CameraUpdateFactory2.newLatLng(new LatLng(location.latitude, location.longitude)));
        }
        if (navigating && navigatorCallback != null) {
            navigatorCallback.onRemainingTimeOrDistanceChanged();
        }
    }

    @Override
    public void followMyLocation(boolean follow) {
        followMyLocation = follow;
        if (engine != null) {
            engine.followMyLocation(follow);
        }
    }

    @Override
    public void followMyLocation(boolean follow, boolean endFlying) {
        followMyLocation = follow;
        if (engine != null) {
            engine.followMyLocation(follow, endFlying);
        }
    }

    /**
     * Meters left on the route that the navigator of its type planned (the DiDi navigator's), when
     * it gives some; else from the latest fix to the destination in a straight line, -1 while not
     * navigating or before a fix.
     */
    @Override
    public int getRemainMeters(int pathId) {
        int routeMeters = engine != null ? engine.getRemainMeters(pathId) : -1;
        if (routeMeters > 0) {
            return routeMeters;
        }
        if (!navigating || lastLocation == null || destination == null) {
            return -1;
        }
        float[] result = new float[1];
        Location.distanceBetween(lastLocation.latitude, lastLocation.longitude,
                destination.latitude, destination.longitude, result);
        return Math.round(result[0]);
    }

    @Override
    public void setDestination(LatLng destination) {
        this.destination = destination;
        if (engine != null) {
            engine.setDestination(destination);
        }
    }

    @Override
    public void setOrderPoints(List<PassPoint> points) {
        this.orderPoints = points;
        if (engine != null) {
            engine.setOrderPoints(points);
        }
    }

    @Override
    public void setIsPassNavi(boolean passNavi) {
        this.passNavi = passNavi;
        if (engine != null) {
            engine.setIsPassNavi(passNavi);
        }
    }

    @Override
    public void setDiDiMap(CommonMap map) {
        if (this.map != map) {
            removeCarMarker();
        }
        this.map = map;
        if (engine != null) {
            engine.setDiDiMap(map);
        }
        updateCarMarker();
    }

    @Override
    public void setCarMarkerBitmap(BitmapDescriptor icon) {
        this.carIcon = icon;
        if (carMarker != null) {
            carMarker.setIcon(context, icon);
        }
        updateCarMarker();
    }

    @Override
    public void setCarMarkerEnabled(boolean enabled) {
        this.carMarkerEnabled = enabled;
        updateCarMarker();
    }

    @Override
    public void setCarMarkerZindex(float zIndex) {
        this.carMarkerZIndex = zIndex;
        if (carMarker != null) {
            carMarker.setZIndex((int) zIndex);
        }
    }

    /**
     * Starts only with a destination; the callback hears that navigation began.
     */
    public void startNav() {
        if (destination == null) {
            return;
        }
        navigating = true;
        paused = false;
        if (engine != null) {
            engine.startNav();
        }
        if (navigatorCallback != null) {
            navigatorCallback.onNaviStart();
        }
    }

    @Override
    public void stop() {
        boolean wasNavigating = navigating;
        navigating = false;
        paused = false;
        if (engine != null) {
            engine.stop();
        }
        if (wasNavigating && navigatorCallback != null) {
            navigatorCallback.onNaviStop();
        }
    }

    @Override
    public void pause4Navigation() {
        paused = true;
        if (engine != null) {
            engine.pause4Navigation();
        }
    }

    @Override
    public void resumeAfterNavigation() {
        paused = false;
        if (engine != null) {
            engine.resumeAfterNavigation();
        }
    }

    /**
     * Stops, takes the car marker off the map, drops the callbacks and destroys the navigator.
     */
    @Override
    public void destroy() {
        stop();
        removeCarMarker();
        if (engine != null) {
            engine.destroy();
            engine = null;
        }
        navigatorCallback = null;
        searchRouteCallback = null;
        offRouteCallback = null;
    }

    @Override
    public void setSearchOffRouteCallback(app.map3.SearchOffRouteCallback callback) {
        if (engine != null) {
            engine.setSearchOffRouteCallback(callback);
        }
    }

    @Override
    public void setSearchRouteCallbck(app.map3.RouteListener callback) {
        if (engine != null) {
            engine.setSearchRouteCallbck(callback);
        }
    }

    @Override
    public void setMultiRouteChangeCallback(MultiRouteChangeCallback callback) {
        if (engine != null) {
            engine.setMultiRouteChangeCallback(callback);
        }
    }

    @Override
    public void setGuidanceCallback(GuidanceCallback guidanceCallback) {
        this.guidanceCallback = guidanceCallback;
    }

    @Override
    public void setActivity(Activity activity) {
        if (engine != null) {
            engine.setActivity(activity);
        }
    }

    @Override
    public CommonMap getDiDiMap() {
        return map;
    }

    @Override
    public void updateBluetoothOpenState(boolean isOpen) {
        if (engine != null) {
            engine.updateBluetoothOpenState(isOpen);
        }
    }

    @Override
    public void setCachedYawStateSecond(int seconds) {
        if (engine != null) {
            engine.setCachedYawStateSecond(seconds);
        }
    }

    /**
     * The navigator's car marker, else the one kept here at the latest fix.
     */
    @Override
    public Marker getCarMarker() {
        Marker marker = engine != null ? engine.getCarMarker() : null;
        return marker != null ? marker : carMarker;
    }

    @Override
    public RouteLineManager getLine() {
        return engine != null ? engine.getLine() : null;
    }

    @Override
    public Drawable getCarIconDrawable() {
        return carIcon != null && carIcon.getBitmap() != null && context != null
                ? new BitmapDrawable(context.getResources(), carIcon.getBitmap()) : null;
    }

    /**
     * Takes the map's padding as left, top, right and bottom, in the order the navigation engine
     * gives them.
     */
    @Override
    public void onNewMargin(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        if (engine != null) {
            engine.onNewMargin(left, top, right, bottom);
        }
    }

    @Override
    public int getPaddingTop() {
        return paddingTop;
    }

    @Override
    public int getPaddingBottom() {
        return paddingBottom;
    }

    @Override
    public int getPaddingRight() {
        return paddingRight;
    }

    @Override
    public NavSkinView getNavSkin() {
        return engine != null ? engine.getNavSkin() : null;
    }

    @Override
    public void setTrafficBarVisibility(boolean visible) {
        if (engine != null) {
            engine.setTrafficBarVisibility(visible);
        }
    }

    @Override
    public void setTrafficReportEntryEnable(boolean enable) {
        if (engine != null) {
            engine.setTrafficReportEntryEnable(enable);
        }
    }

    /**
     * Stops the navigation and starts it again from the latest fix.
     */
    @Override
    public void resetNavigation() {
        stop();
        startNav();
    }

    @Override
    public void pauseRequestOra() {
        if (engine != null) {
            engine.pauseRequestOra();
        }
    }

    @Override
    public void resumeRequestOra() {
        if (engine != null) {
            engine.resumeRequestOra();
        }
    }

    @Override
    public int getTrafficStatus() {
        return 0;
    }

    @Override
    public void setBluetoothState(boolean isBluetooth) {
        if (engine != null) {
            engine.setBluetoothState(isBluetooth);
        }
    }

    @Override
    public void updateRouteOption(int routeOption) {
        this.routeOption = routeOption;
        if (engine != null) {
            engine.updateRouteOption(routeOption);
        }
    }

    @Override
    public int getRouteOption() {
        return routeOption;
    }

    @Override
    public void setNavEndName(String navEndName) {
        if (engine != null) {
            engine.setNavEndName(navEndName);
        }
    }

    @Override
    public boolean getOffRouteStateForUpload() {
        return engine != null && engine.getOffRouteStateForUpload();
    }

    @Override
    public String getSessionId() {
        return null;
    }

    @Override
    public RouteGuidanceGPSPoint getMatchedPoint() {
        return engine != null ? engine.getMatchedPoint() : null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List<PassPoint> getPassPoints() {
        return engine != null ? (List<PassPoint>) engine.getPassPoints() : orderPoints;
    }

    @Override
    public StreetViewInfo getStreetViewInfo() {
        return engine != null ? engine.getStreetViewInfo() : null;
    }

    @Override
    public void setMultiSctxGroup(String group) {
        this.multiSctxGroup = group;
        if (engine != null) {
            engine.setMultiSctxGroup(group);
        }
    }

    @Override
    public void setLineOptions(MapLineOptions main, MapLineOptions around) {
        if (engine != null) {
            engine.setLineOptions(main, around);
        }
    }

    @Override
    public int getRemainMetersForDisplay(int pathId) {
        return getRemainMeters(pathId);
    }

    @Override
    public int getRemainSeconds(int etaSeconds) {
        return engine != null ? engine.getRemainSeconds(etaSeconds) : -1;
    }

    @Override
    public int getRemainMinutes(int pathId) {
        return engine != null ? engine.getRemainMinutes(pathId) : -1;
    }

    @Override
    public int getRemainStraightDistance() {
        return engine != null ? engine.getRemainStraightDistance() : getRemainMeters(-1);
    }

    @Override
    public RouteGuidanceGPSPoint getOriginMatchPoint() {
        return engine != null ? engine.getOriginMatchPoint() : null;
    }

    @Override
    public void changeNightMode(boolean night) {
        if (engine != null) {
            engine.changeNightMode(night);
        }
    }

    @Override
    public void setAudioGuidanceEnabled(boolean enabled) {
        if (engine != null) {
            engine.setAudioGuidanceEnabled(enabled);
        }
    }

    @Override
    public void modifyRoutes(LatLng latLng, List<PassPoint> passPoints, long timestamp) {
        this.destination = latLng;
        this.orderPoints = passPoints;
        if (engine != null) {
            engine.modifyRoutes(latLng, passPoints, timestamp);
        }
    }

    @Override
    public void clearRoutes() {
        if (engine != null) {
            engine.setRouteLineVisible(false);
        }
    }

    @Override
    public void setCarMarkerBitmapNavFlat(BitmapDescriptor icon) {
        if (engine != null) {
            engine.setCarMarkerBitmapNavFlat(icon);
        }
    }

    @Override
    public void setOutsideRouteId(long routeId) {
        if (engine != null) {
            engine.setOutsideRouteId(routeId);
        }
    }

    @Override
    public void setRouteLineVisible(boolean visible) {
        if (engine != null) {
            engine.setRouteLineVisible(visible);
        }
    }

    @Override
    public void setCameraMode(CameraMode mode) {
        if (engine != null) {
            engine.setCameraMode(mode);
        }
    }

    @Override
    public void setCarHeadMaxMapLevel(double level) {
        if (engine != null) {
            engine.setCarHeadMaxMapLevel(level);
        }
    }

    @Override
    public void playOpenningVoice() {
        if (engine != null) {
            engine.playOpenningVoice();
        }
    }

    @Override
    public void setOrderPointsTimeStamp(long timestamp) {
        if (engine != null) {
            engine.setOrderPointsTimeStamp(timestamp);
        }
    }

    @Override
    public boolean isNavigating() {
        return navigating;
    }

    @Override
    public void setMainRouteBubbleVisible(boolean visible) {
        if (engine != null) {
            engine.setMainRouteBubbleVisible(visible);
        }
    }

    @Override
    public void setBusinessEventCallback(BizCallback callback) {
        if (engine != null) {
            engine.setBusinessEventCallback(callback);
        }
    }

    @Override
    public void setOrderInfo(OrderInfo orderInfo) {
        if (engine != null) {
            engine.setOrderInfo(orderInfo);
        }
    }

    @Override
    public void setOutSideRoute(List<LatLng> route, int type, int value, long routeId, GeoLocation location) {
        if (engine != null) {
            engine.setOutSideRoute(route, type, value, routeId, location);
        }
    }

    /**
     * Has the navigator plan the route to the destination and follow it; unlike startNav, this
     * needs no destination here and tells the callback nothing itself.
     */
    @Override
    public void start() {
        paused = false;
        if (engine != null) {
            engine.start();
        }
    }

    @Override
    public void zoomToNav() {
        if (engine != null) {
            engine.zoomToNav();
        }
    }

    @Override
    public int getNavStatus() {
        return navigating ? 1 : 0;
    }

    @Override
    public int getNavMode() {
        return type == NavigatorType.HAWAII ? 1 : 0;
    }

    @Override
    public boolean isHawaiiCarDisplayed() {
        return engine != null && engine.isHawaiiCarDisplayed();
    }

    @Override
    public boolean isHawaiiRouteDisplayed() {
        return engine != null && engine.isHawaiiRouteDisplayed();
    }

    @Override
    public void setGuideRouteLineOpt(MapLineOptions guideRouteLineOpt) {
        this.guideLineOptions = guideRouteLineOpt;
    }

    @Override
    public void zoomToLeftRoute(List<FenceOverlay> overlays, int left, int top, int right, int bottom, int paddingLeft) {
        if (engine != null) {
            engine.zoomToLeftRoute(overlays, left, top, right, bottom, paddingLeft);
        }
    }

    @Override
    public void zoomToLeftRoute(List<FenceOverlay> overlays, EdgePadding padding, int left, int top, int right, int bottom, int paddingLeft) {
        if (engine != null) {
            engine.zoomToLeftRoute(overlays, padding, left, top, right, bottom, paddingLeft);
        }
    }

    /** No light guidance comes from the navigator here: no maneuver, road or distance. */
    @Override
    public Drawable getCurrentGuidance() {
        return null;
    }

    @Override
    public String getNextGuidance() {
        return null;
    }

    @Override
    public boolean getLaneGuidance() {
        return false;
    }

    @Override
    public int getGuidanceSummary() {
        return -1;
    }

    @Override
    public void consumeGuidanceUpdate() {
    }

    /**
     * The marker stands while it is enabled, has an icon, a map and a fix.
     */
    private void updateCarMarker() {
        if (map == null || carIcon == null || !carMarkerEnabled || lastLocation == null) {
            removeCarMarker();
            return;
        }
        LatLng position = new LatLng(lastLocation.latitude, lastLocation.longitude);
        if (carMarker == null) {
            carMarker = map.addMarker(new MarkerOptions2().position(position).icon(carIcon)
                    .anchor(0.5f, 0.5f).zIndex((int) carMarkerZIndex).flat(true)
                    .rotation(lastLocation.bearing));
        } else {
            carMarker.setPosition(position);
            carMarker.setRotation(lastLocation.bearing);
        }
    }

    private void removeCarMarker() {
        if (carMarker != null) {
            if (map != null) {
                map.removeMarker(carMarker);
            }
            carMarker = null;
        }
    }
}
