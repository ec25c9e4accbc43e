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

import app.traffic.model2.PassPoint;
import navcallback.NavigatorCallback;
import navcallback.RouteListener;
import navcallback.SearchOffRouteCallback;

/**
 * The navigator the home page's NavigationManager drives: it keeps the car marker at the latest
 * fix on the map, moves the camera with it while following, and, between startNav and stop,
 * tells the callback how far the destination still is. Route search and guidance belong to the
 * navigator of its type, which init has NavFactory make: the map, caller, fixes, destination, pass
 * points, following, start, pause and stop are handed on to it; the route callbacks are only kept.
 */
public class CommonNavigator {
    private Context context;
    private NavigatorType type;
    private HawaiiNavigator engine;
    private CommonMap map;
    private CallFrom caller;
    private NavigatorCallback navigatorCallback;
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

    public void init(Context context, NavigatorType type) {
        this.context = context;
        this.type = type;
        this.engine = NavFactory.createNavigator(context, type);
    }

    public void setNavigatorCallback(NavigatorCallback callback) {
        this.navigatorCallback = callback;
    }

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

    public void followMyLocation(boolean follow) {
        followMyLocation = follow;
        if (engine != null) {
            engine.followMyLocation(follow);
        }
    }

    public void followMyLocation(boolean follow, boolean endFlying) {
        followMyLocation = follow;
        if (engine != null) {
            engine.followMyLocation(follow, endFlying);
        }
    }

    /**
     * Meters from the latest fix to the destination in a straight line (no route is planned
     * here); -1 while not navigating or before a fix. The path id is not used.
     */
    public int getRemainMeters(int pathId) {
        if (!navigating || lastLocation == null || destination == null) {
            return -1;
        }
        float[] result = new float[1];
        Location.distanceBetween(lastLocation.latitude, lastLocation.longitude,
                destination.latitude, destination.longitude, result);
        return Math.round(result[0]);
    }

    public void setDestination(LatLng destination) {
        this.destination = destination;
        if (engine != null) {
            engine.setDestination(destination);
        }
    }

    public void setOrderPoints(List<PassPoint> points) {
        this.orderPoints = points;
        if (engine != null) {
            engine.setOrderPoints(points);
        }
    }

    public void setIsPassNavi(boolean passNavi) {
        this.passNavi = passNavi;
        if (engine != null) {
            engine.setIsPassNavi(passNavi);
        }
    }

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

    public void setCarMarkerBitmap(BitmapDescriptor icon) {
        this.carIcon = icon;
        if (carMarker != null) {
            carMarker.setIcon(context, icon);
        }
        updateCarMarker();
    }

    public void setCarMarkerEnabled(boolean enabled) {
        this.carMarkerEnabled = enabled;
        updateCarMarker();
    }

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

    public void pause4Navigation() {
        paused = true;
        if (engine != null) {
            engine.pause4Navigation();
        }
    }

    public void resumeAfterNavigation() {
        paused = false;
        if (engine != null) {
            engine.resumeAfterNavigation();
        }
    }

    /**
     * Stops, takes the car marker off the map, drops the callbacks and destroys the navigator.
     */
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
