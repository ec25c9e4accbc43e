/*
 * Adapts an IRoute and a route type to the RouteInfo2 interface. Getters read from the wrapped
 * route and fall back to null or 0 when the route or its point list is missing. Several getters
 * return fixed values, and some pass this wrapper to RouteDataHelper. Route links are built once
 * from the pass points and cached.
 */
package app.route2;

import com.didi.common.map.model.LatLng;
import com.didi.map.sdk.proto.driver_gl.PickupHint;
import com.fenrano.navigation.base.route.IRoute;

import java.util.ArrayList;
import java.util.List;

import app.debug2.DebugLog;
import app.route4.RouteDataHelper;
import app.route4.RouteInfo2;
import app.traffic.model2.RouteEvent;
import app.traffic.model2.RouteLink;

public class RouteWrapper implements RouteInfo2 {
    private List<RouteLink> wayPoints;
    private IRoute route;
    private int routeType;

    public RouteWrapper(IRoute route2, int routeType2) {
        this.route = route2;
        this.routeType = routeType2;
    }

    @Override
    public List<RouteLink> getRouteLinks() {
        // The list is built lazily on the first call and cached, so later calls return the same
        // list even if it came out empty. The last pass point is excluded, and the loop stops at
        // the first null entry. With five pass points, links get indices 0 to 3; a null at index 2
        // leaves only 0 and 1.
        if (this.wayPoints == null) {
            this.wayPoints = new ArrayList();
            if (!(this.route == null || this.route.getRoutePassPoints() == null)) {
                int pointSize = this.route.getRoutePassPoints().size();
                for (int i = 0; i < pointSize - 1 && this.route.getRoutePassPoints().get(i) != null; i++) {
                    RouteLink linkBrief = new RouteLink();
                    linkBrief.index = i;
                    linkBrief.coorIndex = this.route.getRoutePassPoints().get(i).getCoorIndex();
                    if (this.route.getRoutePassPoints().get(i).getLatLng() != null) {
                        // The position stays null when the pass point has no LatLng; otherwise its
                        // coordinates are copied into a new LatLng.
                        linkBrief.position = new LatLng(this.route.getRoutePassPoints().get(i).getLatLng().latitude, this.route.getRoutePassPoints().get(i).getLatLng().longitude);
                    }
                    DebugLog.debug("HawaiiRouteWrapper", "getWayPoints = %s", String.valueOf(linkBrief.position));
                    this.wayPoints.add(linkBrief);
                }
            }
        }
        return this.wayPoints;
    }

    @Override
    public LatLng getStartPoint() {
        if (this.route == null || this.route.getRoutePoints() == null) {
            return null;
        }
        return this.route.getRoutePoints().get(0);
    }

    @Override
    public String getDestinationName() {
        if (this.route == null) {
            return null;
        }
        // Returns the route distance converted to a string, or null when there is no route.
        return String.valueOf(this.route.getDistance());
    }

    @Override
    public String getRouteId() {
        if (this.route == null || this.route.getRouteId() == null) {
            return null;
        }
        return String.valueOf(this.route.getRouteId());
    }

    @Override
    public int getTime() {
        if (this.route == null) {
            return 0;
        }
        return this.route.getTime();
    }

    @Override
    public LatLng getEndPoint() {
        if (this.route == null || this.route.getRoutePoints() == null) {
            return null;
        }
        // Takes the last route point; it shares the null checks used by getStartPoint.
        return this.route.getRoutePoints().get(this.route.getRoutePoints().size() - 1);
    }

    // Number of route points per kilometre of route distance.
    @Override
    public int getSpeedLimit() {
        if (this.route == null || this.route.getRoutePoints() == null) {
            return 0;
        }
        int pointsNum = this.route.getRoutePoints().size();
        // Example: 500 points over 2500 m gives 2.5 km and a result of 200. A distance of 0 or
        // less returns 0 instead of dividing.
        float routeDistance = ((float) this.route.getDistance()) / 1000.0f;
        if (routeDistance > 0.0f) {
            return (int) (((float) pointsNum) / routeDistance);
        }
        return 0;
    }

    @Override
    public int getLaneCount() {
        // Lane count, origin name, toll flag, label, snapshot, link briefs and highway flag each
        // come from a RouteDataHelper call given this wrapper.
        return RouteDataHelper.getRouteDistance(this);
    }

    @Override
    public int getSignalCount() {
        // Signal count, jam level, events, name, traffic index, traffic level (-1), pickup hint
        // and reroute flag are fixed values that do not depend on the route.
        return 0;
    }

    @Override
    public int getJamLevel() {
        return 0;
    }

    @Override
    public List<RouteEvent> getRouteEvents() {
        return null;
    }

    @Override
    public boolean isNavigating() {
        // Only route type 1 counts as navigating; any other value does not.
        return this.routeType == 1;
    }

    @Override
    public String getRouteName() {
        return null;
    }

    @Override
    public String getOriginName() {
        return RouteDataHelper.getRouteSummary(this);
    }

    @Override
    public List<LatLng> getRoutePoints() {
        if (this.route == null || this.route.getRoutePoints() == null) {
            return null;
        }
        return this.route.getRoutePoints();
    }

    @Override
    public List<Integer> getRouteTrafficIndex() {
        return null;
    }

    @Override
    public int getTrafficLevel() {
        return -1;
    }

    @Override
    public boolean isTollRoute() {
        return RouteDataHelper.isOfflineRoute(this);
    }

    @Override
    public PickupHint getPickupHint() {
        return null;
    }

    @Override
    public String getRouteLabel() {
        return RouteDataHelper.getRouteTitle(this);
    }

    @Override
    public boolean isReroute() {
        return false;
    }

    @Override
    public byte[] getSnapshot() {
        return RouteDataHelper.getRouteThumbnail(this);
    }

    @Override
    public List getLinkBriefs() {
        return RouteDataHelper.getRouteSegments(this);
    }

    @Override
    public boolean isHighway() {
        return RouteDataHelper.isRouteReady(this);
    }
}
