/*
 * Picks one RouteLine implementation when constructed and forwards every route call to it. The
 * choice depends on the traffic flag, the navigation model, the overlay setting and the erase
 * option, and it also sets DriverGRouteOpt's erasable flag. Getters return null or false when
 * routeLine is null, and other calls then do nothing.
 */
package app.route;

import com.didi.common.map.CommonMap;
import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.LineOptions;
import com.didi.common.map.model.Polyline;

import java.util.List;

import app.device.NavConfig;
import map.nav.NavModelChecker;
import com.didi.map.sdk.nav.car.driver.DriverGRouteOpt;
import overlay.FenceOverlay;

public class RouteLineManager {
    /**
     * Final, so the implementation picked in the constructor serves for the manager's whole life.
     */
    private final RouteLine routeLine;

    public RouteLineManager(CommonMap map, boolean useTrafficRoute) {
        // The order of checks gives priority: an explicit traffic route wins, then the
        // overlay-enabled DMapGNav case when a map exists, then the route-erase experiment, and the
        // default line otherwise.
        if (useTrafficRoute) {
            this.routeLine = new TrafficLine(map);
            // Each branch sets DriverGRouteOpt's erasable flag, true only for TrafficRouteLine, so that flag follows the
            // chosen implementation.
            DriverGRouteOpt.getInstance().setErasable(false);
        } else if (map != null && NavModelChecker.isDMapGNav() && NavConfig.isOverlayEnabled()) {
            this.routeLine = new DMapGNavRouteLine(map);
            DriverGRouteOpt.getInstance().setErasable(false);
        } else if (DriverGRouteOpt.getInstance().isOptErase()) {
            this.routeLine = new TrafficRouteLine(map);
            DriverGRouteOpt.getInstance().setErasable(true);
        } else {
            this.routeLine = new DefaultRouteLine(map);
            DriverGRouteOpt.getInstance().setErasable(false);
        }
    }

    /**
     * Returns the implementation's getPolyline; the main and border getters below map to
     * getMainPolyline and getBorderPolyline.
     */
    public Polyline getCurrentPolyline() {
        if (routeLine != null) {
            return routeLine.getPolyline();
        }
        return null;
    }

    public Polyline getPrimaryPolyline() {
        if (routeLine != null) {
            return routeLine.getMainPolyline();
        }
        return null;
    }

    public List<FenceOverlay> getTrafficSegments() {
        if (routeLine != null) {
            return routeLine.getTrafficSegments();
        }
        return null;
    }

    public Polyline getSecondaryPolyline() {
        if (routeLine != null) {
            return routeLine.getBorderPolyline();
        }
        return null;
    }

    /**
     * In TrafficRouteLine this stores firstIndex and rebuilds the traffic color spans;
     * initRouteWithFlag also passes the extra flag through.
     */
    public void initRoute(String routeId, int firstIndex, List<Integer> trafficIndices) {
        if (routeLine != null) {
            routeLine.initRoute(routeId, firstIndex, trafficIndices);
        }
    }

    public void initRouteWithFlag(String routeId, int firstIndex, List<Integer> trafficIndices, boolean flag) {
        if (routeLine != null) {
            routeLine.initRouteWithFlag(routeId, firstIndex, trafficIndices, flag);
        }
    }

    public boolean isRouteVisible() {
        if (routeLine != null) {
            return routeLine.isVisible();
        }
        return false;
    }

    public void removeRoute() {
        if (routeLine != null) {
            routeLine.remove();
        }
    }

    public void finishRoute() {
        if (routeLine != null) {
            routeLine.finishRoute();
        }
    }

    public void resetRoute() {
        if (routeLine != null) {
            routeLine.resetRoute();
        }
    }

    public void updateStyle(LineOptions mainStyle, LineOptions borderStyle) {
        if (routeLine != null) {
            routeLine.updateStyle(mainStyle, borderStyle);
        }
    }

    /**
     * A null or empty list is dropped here, so the implementation keeps its previous points.
     */
    public void setPoints(List<LatLng> points) {
        if (points != null && points.size() != 0) {
            if (routeLine != null) {
                routeLine.setPoints(points);
            }
        }
    }

    public void setVisible(boolean visible) {
        if (routeLine != null) {
            routeLine.setVisible(visible);
        }
    }

    /**
     * Both indices pass through unchanged; TrafficRouteLine decides from startIndex which segment
     * the car is on.
     */
    public void updateCarPosition(int index, int startIndex, LatLng carPosition) {
        if (routeLine != null) {
            routeLine.updateCarPosition(index, startIndex, carPosition);
        }
    }

    public void setRouteSegments(List<LatLng> points, List<LatLng> borderPoints) {
        if (routeLine != null) {
            routeLine.setRouteSegments(points, borderPoints);
        }
    }

    /**
     * Same empty-list guard as setPoints, so the implementation never receives an empty point
     * list.
     */
    public void updatePoints(List<LatLng> points) {
        if (points != null && points.size() != 0) {
            if (routeLine != null) {
                routeLine.updatePoints(points);
            }
        }
    }

    public void setAnimated(boolean animated) {
        if (routeLine != null) {
            routeLine.setAnimated(animated);
        }
    }
}
