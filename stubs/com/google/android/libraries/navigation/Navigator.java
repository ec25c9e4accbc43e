/*
 * Stand-in for the navigation SDK's navigator (com.google.android.libraries.navigation, not served
 * by the registries): only the members that the app calls. No route service is at hand: a route
 * runs in straight legs from the driver's position (the simulator's, else the road-snapped
 * provider's last fix, else the platform's last known one) through the stops, and the time left
 * is the distance at an assumed 30 km/h. A route token needs the route service, so a token
 * request finds no route. While guidance runs each new position updates what is left, tells the
 * remaining-time listeners once time or distance moved past their thresholds, and a stop within
 * 30 m counts as reached.
 */
package com.google.android.libraries.navigation;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class Navigator {

    public enum RouteStatus {
        OK,
        ROUTE_CANCELED,
        NO_ROUTE_FOUND,
        NETWORK_ERROR,
        LOCATION_UNKNOWN,
        LOCATION_DISABLED,
        QUOTA_CHECK_FAILED,
        WAYPOINT_ERROR
    }

    public interface RouteChangedListener {
        void onRouteChanged();
    }

    public interface RemainingTimeOrDistanceChangedListener {
        void onRemainingTimeOrDistanceChanged();
    }

    public interface ArrivalListener {
        void onArrival(ArrivalEvent event);
    }

    private static final double METERS_PER_SECOND = 30000.0 / 3600.0;
    private static final float ARRIVAL_METERS = 30f;

    private final RoadSnappedLocationProvider provider;
    private final Simulator simulator = new Simulator(this);
    private final List<RouteChangedListener> routeListeners = new CopyOnWriteArrayList<>();
    private final List<ArrivalListener> arrivalListeners = new CopyOnWriteArrayList<>();
    private final Map<RemainingTimeOrDistanceChangedListener, int[]> remainingListeners = new ConcurrentHashMap<>();

    private final List<Waypoint> stops = new ArrayList<>();
    private LatLng position;
    private boolean guiding;
    private int audioGuidance;
    private SpeedAlertOptions speedAlertOptions;

    private final RoadSnappedLocationProvider.LocationListener fixes = new RoadSnappedLocationProvider.LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (!simulator.hasUserLocation()) {
                moveTo(new LatLng(location.getLatitude(), location.getLongitude()));
            }
        }

        @Override
        public void onRawLocationUpdate(Location location) {
        }
    };

    Navigator(RoadSnappedLocationProvider provider) {
        this.provider = provider;
    }

    public ListenableResultFuture<RouteStatus> setDestination(Waypoint waypoint, RoutingOptions options) {
        return setDestinations(Collections.singletonList(waypoint), options);
    }

    public ListenableResultFuture<RouteStatus> setDestinations(List<Waypoint> waypoints, RoutingOptions options) {
        return plan(waypoints);
    }

    public ListenableResultFuture<RouteStatus> setDestinations(List<Waypoint> waypoints, CustomRoutesOptions options) {
        if (options != null && options.getRouteToken() != null && !options.getRouteToken().isEmpty()) {
            ListenableResultFuture<RouteStatus> future = new ListenableResultFuture<>();
            future.complete(RouteStatus.NO_ROUTE_FOUND);
            return future;
        }
        return plan(waypoints);
    }

    private ListenableResultFuture<RouteStatus> plan(List<Waypoint> waypoints) {
        ListenableResultFuture<RouteStatus> future = new ListenableResultFuture<>();
        if (waypoints == null || waypoints.isEmpty()) {
            future.complete(RouteStatus.WAYPOINT_ERROR);
            return future;
        }
        for (Waypoint waypoint : waypoints) {
            if (waypoint == null || waypoint.getPosition() == null) {
                future.complete(RouteStatus.WAYPOINT_ERROR);
                return future;
            }
        }
        LatLng origin = currentPosition();
        if (origin == null) {
            future.complete(RouteStatus.LOCATION_UNKNOWN);
            return future;
        }
        position = origin;
        stops.clear();
        stops.addAll(waypoints);
        future.complete(RouteStatus.OK);
        for (RouteChangedListener listener : routeListeners) {
            listener.onRouteChanged();
        }
        return future;
    }

    private LatLng currentPosition() {
        if (simulator.hasUserLocation()) {
            return simulator.getUserLocation();
        }
        Location fix = provider.getLastLocation();
        return fix == null ? null : new LatLng(fix.getLatitude(), fix.getLongitude());
    }

    public void clearDestinations() {
        stops.clear();
        simulator.stop();
    }

    public void startGuidance() {
        if (stops.isEmpty() || guiding) {
            return;
        }
        guiding = true;
        provider.addLocationListener(fixes);
    }

    public void stopGuidance() {
        guiding = false;
        provider.removeLocationListener(fixes);
    }

    public boolean isGuidanceRunning() {
        return guiding;
    }

    public Simulator getSimulator() {
        return simulator;
    }

    public void setAudioGuidance(int guidance) {
        audioGuidance = guidance;
    }

    public void setSpeedAlertOptions(SpeedAlertOptions options) {
        speedAlertOptions = options;
    }

    public void addRouteChangedListener(RouteChangedListener listener) {
        routeListeners.add(listener);
    }

    public void removeRouteChangedListener(RouteChangedListener listener) {
        routeListeners.remove(listener);
    }

    public void addRemainingTimeOrDistanceChangedListener(int seconds, int meters,
                                                          RemainingTimeOrDistanceChangedListener listener) {
        TimeAndDistance now = getCurrentTimeAndDistance();
        remainingListeners.put(listener, new int[]{seconds, meters,
                now == null ? -1 : now.getSeconds(), now == null ? -1 : now.getMeters()});
    }

    public void removeRemainingTimeOrDistanceChangedListener(RemainingTimeOrDistanceChangedListener listener) {
        remainingListeners.remove(listener);
    }

    public void addArrivalListener(ArrivalListener listener) {
        arrivalListeners.add(listener);
    }

    public void removeArrivalListener(ArrivalListener listener) {
        arrivalListeners.remove(listener);
    }

    /** One leg per stop left: from the position, or the stop before, to the stop. */
    public List<RouteSegment> getRouteSegments() {
        List<RouteSegment> segments = new ArrayList<>();
        LatLng from = position;
        for (Waypoint stop : stops) {
            List<LatLng> path = new ArrayList<>();
            path.add(from);
            path.add(stop.getPosition());
            segments.add(new RouteSegment(path));
            from = stop.getPosition();
        }
        return segments;
    }

    /** For each stop left, the time and distance from the position to it along the route. */
    public List<TimeAndDistance> getTimeAndDistanceList() {
        List<TimeAndDistance> list = new ArrayList<>();
        double meters = 0;
        LatLng from = position;
        for (Waypoint stop : stops) {
            meters += distance(from, stop.getPosition());
            list.add(new TimeAndDistance((int) Math.round(meters), (int) Math.round(meters / METERS_PER_SECOND)));
            from = stop.getPosition();
        }
        return list;
    }

    /** To the next stop; null without a route. */
    public TimeAndDistance getCurrentTimeAndDistance() {
        List<TimeAndDistance> list = getTimeAndDistanceList();
        return list.isEmpty() ? null : list.get(0);
    }

    LatLng getPosition() {
        return position;
    }

    List<Waypoint> getStops() {
        return stops;
    }

    /** A new position of the driver, from the platform's fixes or the simulator. */
    void moveTo(LatLng latLng) {
        if (!guiding || stops.isEmpty()) {
            return;
        }
        position = latLng;
        Waypoint next = stops.get(0);
        if (distance(latLng, next.getPosition()) <= ARRIVAL_METERS) {
            stops.remove(0);
            ArrivalEvent event = new ArrivalEvent(next);
            for (ArrivalListener listener : arrivalListeners) {
                listener.onArrival(event);
            }
        }
        TimeAndDistance now = getCurrentTimeAndDistance();
        int seconds = now == null ? 0 : now.getSeconds();
        int meters = now == null ? 0 : now.getMeters();
        for (Map.Entry<RemainingTimeOrDistanceChangedListener, int[]> entry : remainingListeners.entrySet()) {
            int[] state = entry.getValue();
            if (Math.abs(seconds - state[2]) >= state[0] || Math.abs(meters - state[3]) >= state[1]) {
                state[2] = seconds;
                state[3] = meters;
                entry.getKey().onRemainingTimeOrDistanceChanged();
            }
        }
    }

    static float distance(LatLng a, LatLng b) {
        float[] result = new float[1];
        Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, result);
        return result[0];
    }
}
