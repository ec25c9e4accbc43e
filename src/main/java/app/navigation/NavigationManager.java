/*
 * Runs a single shared navigation session on top of CommonNavigator. Construction wires the
 * navigator's callbacks, seeds it with the last known location and starts high-frequency location
 * updates. Each fix then goes to the optional LocationListener, and to the navigator along with up
 * to 20 recent fixes. startNavigation starts at once when a fix exists; otherwise it sets navState
 * to 1 so that the next fix starts it, and either path registers for night mode to restyle the
 * route line. Callers set the map and destination before starting, and destroy ends updates and
 * drops the singleton.
 */
package app.navigation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;

import com.didi.common.map.CommonMap;
import com.didi.common.map.model.BitmapDescriptorFactory;
import com.didi.common.map.model.GeoLocation;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.LineOptions;
import com.didi.map.sdk.sharetrack.common.NavigatorType;
import com.didi.map.sdk.sharetrack.external.CommonNavigator;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationUpdateOption;
import com.didichuxing.bigdata.dp.locsdk.LocationError;
import com.didichuxing.bigdata.dp.locsdk.LocationManager2;
import com.didichuxing.nightmode.sdk.NightModeState;
import com.didichuxing.routesearchsdk.CallFrom;
import com.map.sdk.nav.libc.common.CommonUtils;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import navcallback.NavigatorCallback;
import navcallback.RouteListener;
import navcallback.SearchOffRouteCallback;
import app.traffic.model2.PassPoint;
import app.traffic.model2.PassPointItem;
import app.traffic.model2.RouteGeometry;
import app.traffic.model2.RouteLink;
import app.traffic.model2.RouteStatus;
import nightmode.NavSkinListener;
import nightmode.NightModeManager;

public class NavigationManager implements NavSkinListener {
    /**
     * Created by the first getInstance call. destroy sets it back to null, so the next call builds
     * a new manager with a new navigator and new location updates.
     */
    private static NavigationManager instance;

    private Context context;
    private CommonNavigator navigator;
    private CommonMap map;
    // 0--初始,1--导航等待位置,2--正在导航
    private int navState = 0;
    private List<RouteLink> orderPoints;
    /**
     * Stored by setDestination and pushed to the navigator only at the moment navigation starts.
     */
    private LatLng destination;
    /**
     * Registered for updates in initLocation and removed in destroy.
     */
    private com.didichuxing.bigdata.dp.locsdk.LocationListener locationCallback = new com.didichuxing.bigdata.dp.locsdk.LocationListener() {
        @Override
        public void onStatusUpdate(String name, int status, String description) {

        }

        @Override
        public void onLocationChanged(DIDILocation location) {
            // The raw fix reaches locationListener first, before any conversion for the navigator.
            if (locationListener != null) {
                locationListener.onLocation(location);
            }
            if (navigator != null) {
                // The navigator gets the converted fix plus up to 20 recent fixes; an empty
                // history arrives as null.
                List<DIDILocation> historyLocs = LocationManager2.getInstance().getRecentLocations(20);
                navigator.onLocationChanged(LocationConverter.toGeoLocation(location), LocationConverter.toDriverNavigLocations(historyLocs));
                // Deferred start: the first fix after startNavigation found no location repeats
                // that method's immediate branch, using whatever destination is stored at this
                // moment.
                if (1 == navState) {
                    navigator.setDestination(destination);
                    navigator.startNav();
                    navState = 2;
                    NightModeManager.getInstance(context).addListener(NavigationManager.this, true);
                }
            }
        }

        @Override
        public void onLocationError(int code, LocationError error) {
        }
    };
    /**
     * Only remaining time or distance and step updates are forwarded. onStepUpdate reports step 0,
     * not a step number.
     */
    private NavigatorCallback navigatorCallback=new NavigatorCallback() {
        @Override
        public void onRemainingTimeOrDistanceChanged() {
            if(listener!=null){
                listener.onRemainingTimeOrDistanceChanged();
            }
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
            if(listener!=null){
                listener.onStepChanged(0);
            }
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
    };
    /**
     * Route search results reach the listener with the method string the navigator supplied.
     */
    private RouteListener searchRouteCallback = new RouteListener() {

        @Override
        public void onSearchStart() {

        }

        @Override
        public void onSearchResult(ArrayList<PassPointItem> arrayList, String method) {
            if (listener != null) {
                listener.onRouteSearched(arrayList, method);
            }
        }
    };
    /**
     * Leaving the route raises onRouteEvent, and the new route then arrives through
     * onRouteSearched with an empty method. A failed reroute search is not forwarded.
     */
    private SearchOffRouteCallback offRouteCallback = new SearchOffRouteCallback() {
        @Override
        public void onOffRoute() {
            if (listener != null) {
                listener.onRouteEvent();
            }
        }

        @Override
        public void onOffRouteSearchFail() {

        }

        @Override
        public void onOffRouteResult(ArrayList<PassPointItem> arrayList) {
            if (listener != null) {
                listener.onRouteSearched(arrayList, "");
            }

        }
    };
    /**
     * Optional sinks. Each forward checks for null, so events are dropped while a sink is unset.
     */
    private LocationListener locationListener;
    private NavigationListener listener;

    /**
     * Order matters: initNavigator creates the navigator that initLocation and initMarker then
     * call into.
     */
    private NavigationManager(Context context) {
        this.context = context;
        initNavigator();
        initLocation();
        initMarker();
    }

    private void initNavigator() {
        navigator = new CommonNavigator();
        navigator.init(context, NavigatorType.SCTX);
        navigator.setNavigatorCallback(navigatorCallback);
        navigator.setCaller(CallFrom.ORDERROUTEAPI_DRIVER_DISPATCH);
        navigator.setSearchOffRouteCallback(offRouteCallback);
    }

    /**
     * Sets the search-route callback, then seeds the navigator with the last known fix (possibly
     * null) and recent history before high-frequency updates begin.
     */
    private void initLocation() {
        navigator.setSearchRouteCallbck(searchRouteCallback);
        List<DIDILocation> historyLocs = LocationManager2.getInstance().getRecentLocations(20);
        navigator.onLocationChanged(LocationConverter.getLastLocation(context), LocationConverter.toDriverNavigLocations(historyLocs));
        LocationConverter.startLocationUpdates(context, DIDILocationUpdateOption.IntervalMode.HIGH_FREQUENCY, locationCallback);
    }

    /**
     * Uses the same resource as updateCarMarker(false). A failed decode gives null, which
     * setCarMarker ignores.
     */
    private void initMarker() {
        Bitmap markerNormal = BitmapUtil2.decodeResource(context, 2131231665);
        setCarMarker(markerNormal);
    }

    /**
     * Each link's position becomes one pass point of type 2, in link order; null or empty input
     * returns null.
     */
    private List<PassPoint> buildOrderPoints(List<RouteLink> links) {
        if (links == null || links.isEmpty()) {
            return null;
        }
        List<PassPoint> points = new ArrayList<>();
        PassPoint point;
        for (RouteLink link : links) {
            point = new PassPoint();
            point.position = link.position;
            point.type = 2;
            points.add(point);
        }
        return points;
    }

    /**
     * The context is used only when the instance is created; later calls return the existing
     * manager and ignore their argument.
     */
    public static NavigationManager getInstance(Context context) {
        synchronized (NavigationManager.class) {
            if (instance == null) {
                instance = new NavigationManager(context);
            }
        }
        return instance;
    }

    /**
     * 设置车标是否跟随我
     *
     * @param isFollowMyLocation 设置为当前用户位置
     */
    public void setFollowMyLocation(boolean isFollowMyLocation) {
        if (null != navigator) {
            navigator.followMyLocation(isFollowMyLocation);
        }
    }

    public void setFollowMyLocationWithMode(boolean isFollowMyLocation, boolean nEndFlying) {
        if (navigator != null) {
            navigator.followMyLocation(isFollowMyLocation, nEndFlying);
        }
    }

    /**
     * Delegates to the navigator with the given length, returning -1 only when there is no
     * navigator.
     */
    public int getRemainMeters(int length) {
        if (navigator != null) {
            return navigator.getRemainMeters(length);
        }
        return -1;
    }

    /**
     * Tears down in this order: night-mode listener, navigator, state, location updates, then the
     * singleton reference, so the next getInstance constructs a new manager.
     */
    public void destroy() {
        NightModeManager.getInstance(context).removeListener(this);
        if (navigator != null) {
            navigator.destroy();
        }
        navState = 0;
        LocationConverter.stopLocationUpdates(context, locationCallback);
        instance = null;
    }

    /**
     * Pause and resume only delegate to the navigator; navState is left unchanged.
     */
    public void pauseNavigation() {
        if (navigator != null) {
            navigator.pause4Navigation();
        }
    }

    public void resumeNavigation() {
        if (navigator != null) {
            navigator.resumeAfterNavigation();
        }
    }

    /**
     * Day mode draws the route line in a fixed RGB colour, and any other state uses a colour
     * resource; both lines are 4 dp wide.
     */
    @Override
    public void onNightModeStateChange(NightModeState nightModeState) {
        NavLog.log("DiDiNavigation", "onNightModeStateChange nightModeState = " + nightModeState);
        if (nightModeState == NightModeState.DAY) {
            LineOptions lineOptions = new LineOptions();
            lineOptions.setWidth(CommonUtils.dp2pixel(4));
            lineOptions.setColor(Color.rgb(74, 76, 91));
            if (navigator != null) {
                navigator.setLineOptions(lineOptions, null);
            } else {
                NavLog.log("DiDiNavigation", "onNightModeStateChange mSyncTripDriver is null when set line options day");
            }
        } else {
            LineOptions lineOptions = new LineOptions();
            lineOptions.setWidth(CommonUtils.dp2pixel(4));
            lineOptions.setColor(context.getResources().getColor(2131100156));
            if (navigator != null) {
                navigator.setLineOptions(lineOptions, null);
            } else {
                NavLog.log("DiDiNavigation", "onNightModeStateChange mSyncTripDriver is null when set line options night");
            }
        }
    }

    /**
     * A null bitmap is ignored and the current marker stays. Otherwise the image is rescaled from
     * density 3.0 to the device's density, then set, enabled and placed at z-index 10.
     */
    public void setCarMarker(Bitmap carMarker) {
        if (navigator == null) {
            return;
        }
        if (carMarker != null) {
            carMarker = BitmapUtil2.scaleForDensity(context, carMarker);
            navigator.setCarMarkerBitmap(BitmapDescriptorFactory.fromBitmap(carMarker));
            navigator.setCarMarkerEnabled(true);
            navigator.setCarMarkerZindex(10.0f);
        }
    }

    /**
     * Only stored here; the navigator receives it when navigation starts. So it must be set before
     * startNavigation, or before the first fix when the start is deferred.
     */
    public void setDestination(LatLng destination) {
        this.destination = destination;
        NavLog.log("setDestination:%s", destination == null ? "" : destination.toString());
    }

    /**
     * Keeps the map reference and also hands it to the navigator.
     */
    public void setMap(CommonMap map) {
        this.map = map;
        if (navigator != null) {
            navigator.setDiDiMap(map);
        }
    }

    /**
     * Order points and the pass-navigation flag are set first. The flag is true only when
     * orderPoints holds at least one link.
     */
    public void startNavigation() {
        if (navigator != null) {
            navigator.setOrderPoints(buildOrderPoints(orderPoints));
            navigator.setIsPassNavi(orderPoints != null && !orderPoints.isEmpty());
            GeoLocation lastLocation = LocationConverter.getLastLocation(context);
            // With no fix yet, the start is deferred to the location callback, which also
            // registers the night-mode listener.
            if (lastLocation == null) {// 定位没回来,先空着，后面处理
                navState = 1;
            } else {// 已有定位
                navigator.setDestination(destination);
                navigator.startNav();
                navState = 2;
                // Registering the listener here applies the route line colours on the
                // immediate-start path.
                NightModeManager.getInstance(context).addListener(this, true);
            }
        }
    }

    /**
     * Resetting to 0 also cancels a deferred start, because the location callback only starts
     * navigation in state 1.
     */
    public void stopNavigation() {
        if (navigator != null) {
            navigator.stop();
        }
        navState = 0;
    }

    /**
     * Switches between two marker resources by driving state; each call decodes and rescales a new
     * bitmap.
     */
    public void updateCarMarker(boolean driving) {
        NavLog.log("update car marker: " + driving);
        if (driving) {
            setCarMarker(BitmapUtil2.decodeResource(context, 2131231666));
        } else {
            setCarMarker(BitmapUtil2.decodeResource(context, 2131231665));
        }
    }

    /**
     * Reports the field's value only; it does not query the navigator.
     */
    public int getNavState() {
        return navState;
    }

    /**
     * Replaces any previous listener; null stops all forwarding.
     */
    public void setListener(NavigationListener listener) {
        this.listener = listener;
    }

}
