/*
 * Wraps a routing route with its route key, its ordered list of stops and the directions it came
 * from. fromDirections is the only public factory: it picks a trip, builds the route and checks
 * that the stop counts agree. The getters pair each stop with its sub-polyline, or list raw points
 * with their lane index. All of them need a non-null route, so none of them apply to EMPTY.
 */
package com.google.android.libraries.navigation.internal.routemodel;

import android.content.Context;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.geo.mapcore.api.model.Polyline;
import com.google.android.libraries.navigation.internal.common.Checks;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.directions.TimeFormatter;
import com.google.android.libraries.navigation.internal.guidance2.LaneDetails;
import com.google.android.libraries.navigation.internal.routing4.DensityUtils;
import com.google.android.libraries.navigation.internal.routing4.DirectionsStorage;
import com.google.android.libraries.navigation.internal.routing4.RouteList;
import com.google.android.libraries.navigation.internal.routing4.Stop;

import java.util.ArrayList;
import java.util.List;

/**
 * A route together with its destinations and the directions it was built from.
 */
public final class Route {

    /**
     * Placeholder with an empty key, no stops and null directions and route; getFirstDestination
     * and withContext also cannot be used on it.
     */
    public static final Route EMPTY = new Route(RouteList.EMPTY, ImmutableList.of(), null, null);
    public final com.google.android.libraries.navigation.internal.routing4.Route route;
    public final RouteList routeKey;
    private final ImmutableList<Stop> destinations;
    public final DensityUtils directions;

    private Route(RouteList routeKey, ImmutableList<Stop> destinations, DensityUtils directions, com.google.android.libraries.navigation.internal.routing4.Route route) {
        this.destinations = destinations;
        this.directions = directions;
        this.route = route;
        this.routeKey = routeKey;
    }

    /**
     * A negative stored trip index falls back to the storage default, so -1 selects the default
     * trip and 2 selects trip 2.
     */
    private static int findTripIndex(DensityUtils directions) {
        DirectionsStorage storage = directions.storage;
        int tripIndex = storage.getTripIndex();
        return tripIndex >= 0 ? tripIndex : storage.getDefaultTripIndex();
    }

    /**
     * Index 0 is the first stop; the list is empty only for EMPTY.
     */
    public final Stop getFirstDestination() {
        return this.destinations.get(0);
    }

    /**
     * Pairs the first stop with the points of the first sub-polyline.
     */
    public final RouteSegment2 getFirstSegment() {
        Checks.checkNotNull(this.route);
        List<Polyline> polylines = this.route.getSubPolylines();
        return new RouteSegment2(this.destinations.get(0), toLatLngs(polylines.get(0)));
    }

    public final SearchRouteCallback getFirstPoint() {
        Checks.checkNotNull(this.route);
        // The lat, lng and lane taken here all come from index 0 of the route's arrays.
        int[] lats = this.route.getLats(0.0d);
        LaneDetails.Lane lane = this.route.getLane();
        int[] lngs = this.route.getLngs(0.0d);
        return new SearchRouteCallback(lats[0], lngs[0], lane.index);
    }

    /**
     * Requires exactly one sub-polyline per stop and pairs them by position, so stop i gets
     * polyline i.
     */
    public final List<RouteSegment2> getSegments() {
        Checks.checkNotNull(this.route);
        List<Polyline> polylines = this.route.getSubPolylines();
        int size = this.destinations.size();
        int polylineCount = polylines.size();
        Checks.checkState(polylineCount == size, "The number of subPolylines does not match the number of destinations.");
        List<RouteSegment2> segments = new ArrayList<>(size);

        for (int i = 0; i < size; ++i) {
            segments.add(new RouteSegment2(this.destinations.get(i), toLatLngs(polylines.get(i))));
        }

        return segments;
    }

    /**
     * Builds one point per latitude, taking the longitude and the lane at the same index.
     */
    public final List<SearchRouteCallback> getPoints() {
        Checks.checkNotNull(this.route);
        int[] lats = this.route.getLats(0.0d);
        int[] lngs = this.route.getLngs(0.0d);
        List lanes = this.route.lanes;
        List<SearchRouteCallback> points = new ArrayList<>(lats.length);

        for (int i = 0; i < lats.length; ++i) {
            points.add(new SearchRouteCallback(lats[i], lngs[i], ((LaneDetails.Lane) lanes.get(i)).index));
        }

        return points;
    }

    /**
     * Resolves the trip index, builds the route and key for that trip, and requires a non-empty
     * stop list whose size equals the stop count in the route's storage.
     */
    public static Route fromDirections(DensityUtils directions, Context context) {
        int tripIndex = findTripIndex(directions);
        com.google.android.libraries.navigation.internal.routing4.Route route = directions.getRoute(tripIndex, context);
        Checks.checkNotNull(route);
        RouteList routeKey = RouteList.fromIndexAndList(tripIndex, directions.getRouteList(context));
        ImmutableList<Stop> destinations = ImmutableList.copyOf(route.getStops());

        Checks.checkArgument(!destinations.isEmpty());
        Checks.checkArgument(destinations.size() == route.storage.stops.length, "Number of Waypoints given is not equal to the number of trips in directionsStorage");
        return new Route(routeKey, destinations, directions, route);
    }

    /**
     * Needs non-null directions, so EMPTY is not accepted. A route with one stop gives EMPTY;
     * otherwise the directions are rebuilt from storage and resolved again with the new context.
     */
    public final Route withContext(Context context) {
        Checks.checkNotNull(this.directions);

        if (this.destinations.size() == 1) {
            return EMPTY;
        }
        return Route.fromDirections(TimeFormatter.fromStorage(this.directions), context);
    }

    /**
     * Converts every vertex of the polyline, in order, into a LatLng2.
     */
    private static List<LatLng2> toLatLngs(Polyline polyline) {
        int size = polyline.size();
        List<LatLng2> latLngs = new ArrayList<>(size);

        for (int i = 0; i < size; ++i) {
            latLngs.add(polyline.get(i).toLatLng());
        }

        return latLngs;
    }

    public final boolean hasDestinations() {
        return !destinations.isEmpty();
    }
    
    public final boolean hasMultipleDestinations() {
        // True only with two or more stops; one stop gives false even though hasDestinations is
        // true.
        return destinations.size() > 1;
    }
}
