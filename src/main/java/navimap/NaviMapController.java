package navimap;

import com.didi.common.map.CommonMap;
import com.didi.common.map.model.CameraPosition2;
import com.didi.common.map.model.CameraUpdateFactory2;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.MarkerOptions2;
import com.didi.common.map.util.DLog;
import com.didi.map.sdk.nav.car.CameraMode;
import com.didi.map.sdk.nav.car.driver.IntersectionInfo;
import com.map.sdk.nav.libc.common.DMKEventPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.navconfig.GeoUtils;
import car.CarOverlay;
import car.MatchedNode;

/**
 * The navigation map: the car layer, the route the car drives and the camera that follows it.
 * While following, each fix moves the camera to the car at the navigation zoom (the closer zoom
 * within 200 m of the next turn), turned to the car's heading in car-head-up mode.
 */
public class NaviMapController extends CarOverlay {
    private static final String TAG = "NaviMapController";
    private static final int INTERSECTION_ZOOM_DISTANCE = 200;

    private final CommonMap map;
    private List<LatLng> routePoints = Collections.emptyList();
    private RouteAnimListener routeAnimListener;
    private CameraMode cameraMode = CameraMode.NORTH_UP;
    private boolean followMyLocation;
    private double naviZoomLevel = 16;
    private int carHeadMaxMapLevel = 18;
    private float minMapLevel;
    private IntersectionInfo intersectionInfo;
    private LatLng carPosition;
    private float carBearing;

    public NaviMapController(CommonMap map) {
        super(map);
        this.map = map;
    }

    public void setAnimationDuration(int millis) {
        setAnimDuration(millis);
    }

    public void setCarHeadMaxMapLevel(int level) {
        carHeadMaxMapLevel = level;
    }

    public void setNaviZoomLevel(double level) {
        naviZoomLevel = level;
    }

    public void setMinMapLevel(float level) {
        minMapLevel = level;
    }

    public void followMyLocation(boolean follow) {
        followMyLocation = follow;
    }

    public boolean isFollowMyLocation() {
        return followMyLocation;
    }

    public void setCameraMode(CameraMode mode) {
        cameraMode = mode;
    }

    public void setRouteAnimListener(RouteAnimListener listener) {
        routeAnimListener = listener;
    }

    public void createCarMarker(String tag, MarkerOptions2 options) {
        addCarMarker(tag, options);
        if (getCarMarker() != null) {
            carPosition = getCarMarker().getMarker().getPosition();
            carBearing = getCarMarker().getMarker().getRotation();
        }
    }

    /** sameRoute tells that the points belong to the route already shown. */
    public void setRoutePoints(List<LatLng> points, boolean sameRoute) {
        routePoints = points == null ? Collections.<LatLng>emptyList() : new ArrayList<>(points);
        DLog.d(TAG, "route points " + routePoints.size() + (sameRoute ? " (same route)" : ""));
        if (routeAnimListener != null) {
            routeAnimListener.onRoutePointsUpdate(points);
        }
    }

    public void onNewMargin(int left, int right, int top, int bottom) {
        if (map != null) {
            map.setPadding(left, top, right, bottom);
        }
        if (followMyLocation) {
            zoomToNav();
        }
    }

    public void updateIntersection(IntersectionInfo info) {
        intersectionInfo = info;
    }

    public void updateLocation(MatchedNode node) {
        moveCar(node);
    }

    /** nextIntersection is where the next turn lies on the route (geoIndex -1: none known). */
    public void updateMatchLocation(MatchedNode node, DMKEventPoint nextIntersection) {
        if (!moveCar(node) || routePoints.isEmpty()) {
            return;
        }
        int index = Math.max(0, Math.min(node.segmentIndex, routePoints.size() - 1));
        if (routeAnimListener != null) {
            routeAnimListener.onMatchPointUpdate(index, distanceTo(index) + node.shapeOffset, node.point);
            List<LatLng> passed = new ArrayList<>(routePoints.subList(0, index + 1));
            passed.add(node.point);
            List<LatLng> unpassed = new ArrayList<>();
            unpassed.add(node.point);
            unpassed.addAll(routePoints.subList(index + 1, routePoints.size()));
            routeAnimListener.onPassedPointsUpdate(passed, unpassed);
        }
    }

    /** Moves the camera to the car at the navigation zoom. */
    public void zoomToNav() {
        if (map == null || carPosition == null) {
            return;
        }
        double zoom = naviZoomLevel;
        if (intersectionInfo != null && intersectionInfo.getLeftDistance() >= 0
                && intersectionInfo.getLeftDistance() <= INTERSECTION_ZOOM_DISTANCE) {
            zoom = carHeadMaxMapLevel;
        }
        zoom = Math.max(minMapLevel, Math.min(zoom, carHeadMaxMapLevel));
        float bearing = cameraMode == CameraMode.CAR_HEAD_UP ? carBearing : 0f;
        map.animateCamera(CameraUpdateFactory2.newCameraPosition(
                new CameraPosition2(carPosition, zoom, 0f, bearing)));
    }

    @Override
    public void destroy() {
        super.destroy();
        routePoints = Collections.emptyList();
        carPosition = null;
    }

    private boolean moveCar(MatchedNode node) {
        if (node == null || node.point == null) {
            return false;
        }
        update(node);
        if (getCarMarker() != null) {
            carBearing = getCarMarker().getMarker().getRotation();
        }
        carPosition = node.point;
        if (followMyLocation) {
            zoomToNav();
        }
        return true;
    }

    /** Metres along the route from its start to the point at index. */
    private int distanceTo(int index) {
        double metres = 0;
        for (int i = 1; i <= index; i++) {
            metres += GeoUtils.distance(routePoints.get(i - 1), routePoints.get(i));
        }
        return (int) metres;
    }
}
