/*
 * Read-only view over one RouteInfo2, exposing each route value through its own getter. Every
 * getter first checks for a missing route and returns a fixed default instead of throwing, so a
 * view built with null stays usable. The defaults differ by getter and callers rely on them: null
 * for lists, points, ids and raw bytes, an empty string for the description and title, 0 for
 * counts and times, -1 for the lane, and false for flags.
 */
package app.traffic.model2;

import com.didi.common.map.model.LatLng;
import com.didi.map.sdk.proto.driver_gl.PickupHint;
import com.didi.map.sdk.proto.nav_gl.LinkBrief;

import app.route4.RouteInfo2;

import java.util.List;

public class PassPointItem {
    private RouteInfo2 route;

    public PassPointItem(RouteInfo2 route) {
        this.route = route;
    }

    public RouteInfo2 getRoute() {
        return route;
    }

    /**
     * Gives false when no route is set; otherwise it returns the route's toll flag.
     */
    public boolean isDataReady() {
        if (route == null) {
            return false;
        }
        return route.isTollRoute();
    }

    public List<RouteEvent> getLightNavInfos() {
        if (null == route) {
            return null;
        }
        return route.getRouteEvents();
    }

    /**
     * Never returns null when the route is absent: it falls back to an empty string, unlike
     * getRouteLabel and getRouteDetail.
     */
    public String getRoadDesc() {
        return route == null ? "" : route.getRouteLabel();
    }

    public String getRouteLabel() {
        if (route == null) {
            return null;
        }
        return route.getDestinationName();
    }

    /**
     * Falls back to -1 rather than 0, so callers can tell an absent route from a zero value.
     */
    public int getCurrentLane() {
        if (route == null) {
            return -1;
        }
        return route.getTrafficLevel();
    }

    public String getRouteDetail() {
        if (route == null) {
            return null;
        }
        return route.getOriginName();
    }

    public String getRouteTitle() {
        if (route == null) {
            return "";
        }
        return route.getRouteName();
    }

    public int getTotalLength() {
        if (route == null) {
            return 0;
        }
        return route.getLaneCount();
    }

    /**
     * Returns whatever snapshot array the route supplies, or null when there is no route.
     */
    public byte[] getRawData() {
        if (route == null) {
            return null;
        }
        return route.getSnapshot();
    }

    public int getRemainingTime() {
        if (route == null) {
            return 0;
        }
        return route.getJamLevel();
    }

    public PickupHint getPickupHint() {
        if (route == null) {
            return null;
        }
        return route.getPickupHint();
    }

    public int getRemainingDistance() {
        if (route == null) {
            return 0;
        }
        return route.getSignalCount();
    }

    public int getSegmentCount() {
        if (route == null) {
            return 0;
        }
        return route.getSpeedLimit();
    }

    public LatLng getTargetPoint() {
        if (route == null) {
            return null;
        }
        return route.getEndPoint();
    }

    public String getRouteId() {
        if (route == null) {
            return null;
        }
        return route.getRouteId();
    }

    public List<LatLng> getRoutePoints() {
        if (route == null) {
            return null;
        }
        return route.getRoutePoints();
    }

    public LatLng getCurrentPoint() {
        if (route == null) {
            return null;
        }
        return route.getStartPoint();
    }

    public List<Integer> getRouteTrafficIndex() {
        if (route == null) {
            return null;
        }
        return route.getRouteTrafficIndex();
    }

    public int getDuration() {
        if (route == null) {
            return 0;
        }
        return route.getTime();
    }

    public List<LinkBrief> getLinkBriefs() {
        if (route == null) {
            return null;
        }
        return route.getLinkBriefs();
    }

    public List<RouteLink> getRoadLinks() {
        if (route == null) {
            return null;
        }
        return route.getRouteLinks();
    }

    public boolean isRerouting() {
        if (route == null) {
            return false;
        }
        return route.isReroute();
    }

    public boolean isHighwayRoute() {
        if (route == null) {
            return false;
        }
        return route.isNavigating();
    }

    public boolean isArrivalReached() {
        if (route == null) {
            return false;
        }
        return route.isHighway();
    }
}
