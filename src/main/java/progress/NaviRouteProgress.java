package progress;

import com.didi.common.map.model.LatLng;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.fenrano.navigation.api.core.RouteUpdateInfo;
import com.fenrano.navigation.api.route.IRouteEx;
import com.fenrano.navigation.base.location.INaviLocation;
import com.fenrano.navigation.location.diloc.DMapDiDiLocation;
import com.fenrano.navigation.route.IRouteProgress;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * A navigation's progress along its routes: the routes and the current one, the fixes handed in
 * and where they matched the current route, the pass points passed and whether the navigation
 * ended. The presenter keeps it; the models read it for their requests.
 */
public class NaviRouteProgress implements IRouteProgress {
    private List<IRouteEx> routes = new ArrayList<>();
    private IRouteEx currentRoute;
    private INaviLocation startLocation;
    private INaviLocation lastLocation;
    private INaviLocation matchedLocation;
    private INaviLocation bindLocation;
    private INaviLocation bindOriginLocation;
    private int bindIndex = -1;
    private int passedIndex = -1;
    private boolean naviEnded;

    public List<IRouteEx> getRoutes() {
        return routes;
    }

    public void setRoutes(List<IRouteEx> routes) {
        this.routes = routes != null ? routes : new ArrayList<>();
    }

    /** The route with this id among the routes, else null. */
    public IRouteEx getRoute(BigInteger routeId) {
        if (routeId == null) {
            return null;
        }
        for (IRouteEx route : routes) {
            if (route != null && routeId.equals(route.getRouteId())) {
                return route;
            }
        }
        return null;
    }

    @Override
    public IRouteEx getCurrentRoute() {
        return currentRoute;
    }

    /** A new current route is matched anew. */
    public void setCurrentRoute(IRouteEx route) {
        if (currentRoute == null || route == null || !route.getRouteId().equals(currentRoute.getRouteId())) {
            bindIndex = -1;
            bindLocation = null;
            bindOriginLocation = null;
        }
        currentRoute = route;
    }

    /** A fix handed to the navigation; the first one is where it started. */
    public void updateLocation(INaviLocation location) {
        if (startLocation == null) {
            startLocation = location;
        }
        lastLocation = location;
    }

    /** Where the latest fix matched (a negative index: it did not). */
    public void updateMatchLocation(INaviLocation location, int matchIndex) {
        matchedLocation = location;
    }

    /** The latest fix that matched the current route, after its point matchIndex. */
    public void updateMatchSuccess(INaviLocation location, int matchIndex) {
        bindLocation = location;
        bindOriginLocation = lastLocation;
        bindIndex = matchIndex;
    }

    public INaviLocation getStartLocation() {
        return startLocation;
    }

    public INaviLocation getLastLocation() {
        return lastLocation;
    }

    public INaviLocation getMatchedLocation() {
        return matchedLocation;
    }

    public INaviLocation getCurrentBindLocation() {
        return bindLocation;
    }

    @Override
    public INaviLocation getLastBindLocation() {
        return bindLocation;
    }

    @Override
    public int getLastBindIndex() {
        return bindIndex;
    }

    @Override
    public DIDILocation getLastBindOriginDIDILocation() {
        return didiLocationOf(bindOriginLocation);
    }

    @Override
    public DIDILocation getLastOriginDIDILocation() {
        return didiLocationOf(lastLocation);
    }

    private static DIDILocation didiLocationOf(INaviLocation location) {
        return location instanceof DMapDiDiLocation ? ((DMapDiDiLocation) location).getDIDILocation() : null;
    }

    /** The car reached the next pass point. */
    public void setPassedNext(boolean passedNext) {
        if (passedNext) {
            passedIndex++;
        }
    }

    /** The pass point last passed, or -1. */
    public int getLastPassedIndex() {
        return passedIndex;
    }

    public boolean isNaviEnded() {
        return naviEnded;
    }

    public void setNaviEnded(boolean naviEnded) {
        this.naviEnded = naviEnded;
    }

    /** The car matched the current route's last point. */
    public boolean isFinished() {
        return currentRoute != null && currentRoute.getRoutePoints() != null
                && bindIndex >= currentRoute.getRoutePoints().size() - 1;
    }

    /** The state that the traffic, yaw and route requests carry. */
    public RouteUpdateInfo getRouteUpdateInfo() {
        return new RouteUpdateInfo(bindIndex, getDrivedDistance(), passedIndex);
    }

    public RouteUpdateInfo getSelectRouteInfo() {
        return getRouteUpdateInfo();
    }

    @Override
    public float getDrivedDistance() {
        if (currentRoute == null || bindIndex < 0) {
            return 0;
        }
        return length(currentRoute.getRoutePoints(), 0, bindIndex);
    }

    @Override
    public int getRemainingDistance(int index) {
        if (currentRoute == null || currentRoute.getRoutePoints() == null) {
            return 0;
        }
        List<LatLng> points = currentRoute.getRoutePoints();
        return Math.round(length(points, Math.max(index, 0), points.size() - 1));
    }

    /** The route's time, shared along its points by length. */
    @Override
    public int getRemainingTime(int index) {
        if (currentRoute == null || currentRoute.getRoutePoints() == null) {
            return 0;
        }
        float total = length(currentRoute.getRoutePoints(), 0, currentRoute.getRoutePoints().size() - 1);
        return total <= 0 ? 0 : Math.round(currentRoute.getTime() * getRemainingDistance(index) / total);
    }

    private static float length(List<LatLng> points, int from, int to) {
        double metres = 0;
        for (int i = from + 1; points != null && i <= to && i < points.size(); i++) {
            metres += distance(points.get(i - 1), points.get(i));
        }
        return (float) metres;
    }

    private static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
                * Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000.0 * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }
}
