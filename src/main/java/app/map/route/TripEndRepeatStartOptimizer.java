/*
 * Decides whether to skip planning a route by comparing the distances between the passenger
 * location, the current location and the route end against thresholds from ShareTrackApolloConfig.
 * Callers must set all three points through the setters first, because if any of them is null the
 * answer is false.
 */
package app.map.route;

import com.didi.common.map.model.LatLng;

import app.debug2.DebugLog;
import app.sharetrack2.ShareTrackApolloConfig;

import app.navconfig.GeoUtils;

public class TripEndRepeatStartOptimizer {
    private LatLng passengerLocation;
    private LatLng currentLocation;
    private LatLng routeEnd;

    public boolean shouldAbortPlanRoute() {
        if (this.passengerLocation == null || this.routeEnd == null || this.currentLocation == null) {
            return false;
        }
        DebugLog.debug("TripEndRepeatStartOptimizer", "shouldAbortPlanRoute: " + this.passengerLocation + "#" + this.routeEnd + "#" + this.currentLocation);
        double routeEnd2Psg = GeoUtils.distance(this.routeEnd, this.passengerLocation);
        double disLoc2RouteEnd = GeoUtils.distance(this.currentLocation, this.routeEnd);
        double disLoc2Psg = GeoUtils.distance(this.currentLocation, this.passengerLocation);
        DebugLog.debug("TripEndRepeatStartOptimizer", "routeEnd2Psg: " + routeEnd2Psg + ", disLoc2RouteEnd: " + disLoc2RouteEnd + ", disLoc2Psg: " + disLoc2Psg);
        // When the route end and the passenger are close together, a third test is added: the
        // current location lies within half their separation of their midpoint, which is taken as
        // the average of their latitudes and longitudes.
        if (routeEnd2Psg < ShareTrackApolloConfig.INSTANCE.getRouteEnd2Psg()) {
            LatLng centerLocation = new LatLng((this.passengerLocation.latitude + this.routeEnd.latitude) / 2.0d, (this.passengerLocation.longitude + this.routeEnd.longitude) / 2.0d);
            double disLoc2Center = GeoUtils.distance(this.currentLocation, centerLocation);
            DebugLog.debug("TripEndRepeatStartOptimizer", "disLoc2Mid: " + disLoc2Center);
            // For example, if the route end and the passenger are 100 apart, a current location 40
            // from the midpoint aborts even when both direct distances exceed their thresholds.
            if (disLoc2RouteEnd < ShareTrackApolloConfig.INSTANCE.getLoc2RouteEnd() || disLoc2Psg < ShareTrackApolloConfig.INSTANCE.getLoc2Psg() || disLoc2Center < routeEnd2Psg / 2.0d) {
                return true;
            }
            return false;
        }
        // When the route end is far from the passenger, only nearness to the route end or to the
        // passenger aborts.
        return disLoc2RouteEnd < ShareTrackApolloConfig.INSTANCE.getLoc2RouteEnd() || disLoc2Psg < ShareTrackApolloConfig.INSTANCE.getLoc2Psg();
    }

    public void setPassengerLocation(LatLng passengerLocation) {
        this.passengerLocation = passengerLocation;
    }

    public void setCurrentLocation(LatLng currentLocation) {
        this.currentLocation = currentLocation;
    }

    public void setRouteEnd(LatLng routeEnd) {
        this.routeEnd = routeEnd;
    }
}
