/*
 * Turns a location update into a StatusProto and a Route into a TripProto, and keeps no state
 * between calls. toRouteProto copies the route's scalar fields. It then nests legs, each carrying
 * its converted events, and waypoints through the private helpers. Trip order, trip status and
 * event types are mapped by enum ordinal, so a value outside the handled ordinals throws
 * IllegalStateException. For walking routes, floor level ids are added where present.
 */
package com.google.android.libraries.geo.navcore.guider.jni;

import com.google.android.libraries.navigation.internal.common.Checks;
import com.google.android.libraries.navigation.internal.trip.StatusProto;
import com.google.android.libraries.navigation.internal.trip.LegProto;
import com.google.android.libraries.navigation.internal.trip.TripProto;
import com.google.android.libraries.navigation.internal.trip.WaypointProto;
import com.google.android.libraries.navigation.internal.trip.EventProto;
import com.google.android.libraries.navigation.internal.guidance2.AvoidedFeatures;
import com.google.android.libraries.navigation.internal.guidance2.LaneDetails;
import com.google.android.libraries.navigation.internal.directions.TravelMode2;
import com.google.android.libraries.navigation.internal.messages6.RoutingProtos;
import com.google.android.libraries.navigation.internal.traffic.TrafficInfoProto;
import com.google.android.libraries.navigation.internal.geometry.LatLngProto;
import com.google.android.libraries.navigation.internal.routing4.Origin;
import com.google.android.libraries.navigation.internal.routing4.RouteEvent;
import com.google.android.libraries.navigation.internal.routing4.Waypoint;
import com.google.android.libraries.navigation.internal.routing4.Route;
import com.google.android.libraries.navigation.internal.location.LocationUpdate2;
import com.google.android.libraries.navigation.internal.indoor.LevelId;
import com.google.android.libraries.navigation.internal.indoor.TravelModeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts internal Guider state objects into {@link StatusProto} and {@link TripProto}.
 */
public final class GuiderProtoConverter {
    /**
     * Converts an instance of {@code LocationUpdate2} to the {@link StatusProto}
     */
    public static StatusProto toStatusProto(final LocationUpdate2 locationUpdate) {
        // A null update gives null, not an empty proto, so callers must check the result.
        if (locationUpdate == null) return null;
        final StatusProto.Builder statusProtoBuilder = StatusProto.newBuilder();
        LatLngProto location = locationUpdate.getPosition().toProto();
        statusProtoBuilder.setLocation(location);
        TrafficInfoProto trafficInfoProto = locationUpdate.getDetails().traffic;
        // Protobuf builders reject null message values, so absent traffic leaves the field unset
        // instead of failing.
        if (trafficInfoProto != null) {
            statusProtoBuilder.setTraffic(trafficInfoProto);
        }
        return statusProtoBuilder.build();
    }

    /**
     * Converts a route to an instance of {@link TripProto}.
     */
    public static TripProto toRouteProto(Route route) {
        final TripProto.Builder routeProtoBuilder = TripProto.newBuilder();

        routeProtoBuilder.setTimestampMillis(route.timestampMillis);
        routeProtoBuilder.setTravelModeValue(route.travelMode.value);
        routeProtoBuilder.setValid(route.isValid());
        // True only for exactly two points; three points, or one, gives false.
        routeProtoBuilder.setHasTwoPoints(route.points.size() == 2);
        final AvoidedFeatures features = route.getPreferences().getAvoidances().getAvoidedFeatures();
        routeProtoBuilder.setDestination(features);
        routeProtoBuilder.setRouteId(route.routeId);

        // Legs keep the order of the origins array, and the travel mode lets each leg decide
        // whether to attach a level id.
        routeProtoBuilder.addAllSteps(toLegProtos(route.getOrigins(), route.travelMode));
        routeProtoBuilder.setReady(route.isReady);
        routeProtoBuilder.addAllWaypoints(toWaypointProtos(route.waypoints));
        routeProtoBuilder.setComplete(route.isComplete());

        LatLngProto trafficLocation = Checks.toLatLng(route.getTravelInfo().getKey()).toProto();
        routeProtoBuilder.setTrafficInfo(trafficLocation);

        routeProtoBuilder.setMaxResults(route.tripRequest.maxResults);

        final LaneDetails laneDetails = route.laneDetails;
        // Lane details are optional and are only set when present, because a null would be
        // rejected by the builder.
        if (laneDetails != null) {
            routeProtoBuilder.setCurrentWaypoint(laneDetails);
        }
        TripProto.TripOrder tripOrderProto;
        // Protobuf forNumber returns null for a number with no matching constant. Such a number
        // falls back to DEFAULT_TRIP_ORDER, whose ordinal then goes through the same switch.
        final RoutingProtos.TripRequest.TripOrder tripOrderEnum = RoutingProtos.TripRequest.TripOrder.forNumber(route.tripRequest.tripOrder);
        // Mapped by the ordinal of the requested trip order.
        switch ((tripOrderEnum == null ? RoutingProtos.TripRequest.TripOrder.DEFAULT_TRIP_ORDER : tripOrderEnum).ordinal()) {
            // The cases depend on the declaration order of RoutingProtos TripOrder. Reordering its
            // constants silently changes the mapping, and a constant with ordinal 4 or higher
            // reaches the throw below.
            case 0:
                tripOrderProto = TripProto.TripOrder.UNKNOWN_TRIP_ORDER;
                break;
            case 1:
                tripOrderProto = TripProto.TripOrder.DEFAULT_TRIP_ORDER;
                break;
            case 2:
                tripOrderProto = TripProto.TripOrder.DISTANCE_TRIP_ORDER;
                break;
            case 3:
                tripOrderProto = TripProto.TripOrder.DELTA_TO_TARGET_DISTANCE_ORDER;
                break;
            default:
                // The message reports the protobuf number, not the ordinal that selected this
                // branch.
                throw new IllegalStateException("Unexpected tripOrderEnum value: " + ((tripOrderEnum == null ? RoutingProtos.TripRequest.TripOrder.DEFAULT_TRIP_ORDER : tripOrderEnum).getNumber()));
        }
        // The chosen enum is stored by its number, not as the enum object.
        routeProtoBuilder.setTripOrderValue(tripOrderProto.getNumber());

        TripProto.TripStatus tripStatusProto;
        // Ordinals 0, 1 and 2 map in declaration order to ONLINE, REROUTING and OFFLINE. Any
        // further status constant throws here until a case is added.
        switch (route.tripStatus.ordinal()) {
            case 0:
                tripStatusProto = TripProto.TripStatus.ONLINE;
                break;
            case 1:
                tripStatusProto = TripProto.TripStatus.REROUTING;
                break;
            case 2:
                tripStatusProto = TripProto.TripStatus.OFFLINE;
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + route.tripStatus);
        }
        routeProtoBuilder.setTripStatusValue(tripStatusProto.getNumber());

        // Level ids are only written for walking routes, so for other modes both the start and end
        // level fields stay unset. Each end is also skipped on its own when its level id is null.
        if (TravelModeUtils.isWalking(route.travelMode)) {
            LevelId levelId = route.getStartLevelId();
            if (levelId != null) {
                routeProtoBuilder.setOrigin(levelId.toIdProto());
            }
            levelId = route.getDetails().getEndLevelId();
            if (levelId != null) {
                routeProtoBuilder.setEndLevel(levelId.toIdProto());
            }
        }

        return routeProtoBuilder.build();
    }

    /**
     * A null list gives an empty list rather than failing; otherwise one proto per waypoint, in
     * the same order.
     */
    private static List<WaypointProto> toWaypointProtos(List<Waypoint> waypoints) {
        List<WaypointProto> waypointProtos = new ArrayList<>();
        if (waypoints != null) {
            for (Waypoint waypoint : waypoints) {
                WaypointProto.Builder wpProto = WaypointProto.newBuilder();
                wpProto.setPosition(waypoint.getPosition().toProto());
                wpProto.setFlags(waypoint.getFlags());
                waypointProtos.add(wpProto.build());
            }
        }
        return waypointProtos;
    }

    /**
     * One proto per event, in list order. An event type with ordinal 4 or higher throws, which
     * aborts the whole route conversion, not just this leg.
     */
    private static List<EventProto> toEventProtos(List<RouteEvent> routeEvents) {
        List<EventProto> eventProtos = new ArrayList<>();
        for (RouteEvent routeEvent : routeEvents) {
            EventProto.EventType eventTypeProto;
            // Mapped by the ordinal of the event type.
            switch (routeEvent.type.ordinal()) {
                case 0:
                    eventTypeProto = EventProto.EventType.PREPARE;
                    break;
                case 1:
                    eventTypeProto = EventProto.EventType.ACT;
                    break;
                case 2:
                    eventTypeProto = EventProto.EventType.SUCCESS;
                    break;
                case 3:
                    eventTypeProto = EventProto.EventType.NOTE;
                    break;
                default:
                    throw new IllegalStateException("Unexpected eventTypeEnum value: " + routeEvent.type.getNumber());
            }
            final EventProto.Builder eventProto = EventProto.newBuilder();
            // Step, leg and event indexes are copied unchanged, so they keep whatever base the
            // route used.
            eventProto.setStepIndex(routeEvent.stepIndex);
            eventProto.setLegIndex(routeEvent.legIndex);
            eventProto.setIndex(routeEvent.index);
            // The type is stored by its protobuf number, as chosen by the switch above.
            eventProto.setType(eventTypeProto.getNumber());
            eventProto.setDone(routeEvent.done);
            eventProtos.add(eventProto.build());
        }
        return eventProtos;
    }

    /**
     * Builds one LegProto per origin, carrying its end index, duration, distance, maneuver value,
     * count and converted events.
     */
    private static List<LegProto> toLegProtos(Origin[] origins, TravelMode2 travelMode) {
        List<LegProto> routeSteps = new ArrayList<>();
        for (final Origin origin : origins) {
            final LegProto.Builder routeStep = LegProto.newBuilder();
            routeStep.setEndIndex(origin.endIndex);
            routeStep.setDurationSeconds(origin.durationSeconds);
            routeStep.setDistanceMeters(origin.distanceMeters);
            routeStep.setFlags(origin.maneuverType.value);
            routeStep.setCount(origin.count);

            routeStep.addAllSteps(toEventProtos(origin.events));
            if (TravelModeUtils.isWalking(travelMode)) {
                // The legacy level id is converted per leg. When the conversion yields null, the
                // leg's origin field is left unset.
                final LevelId levelId = LevelId.fromLegacyProto(origin.legacyLevelId);
                if (levelId != null) {
                    routeStep.setOrigin(levelId.toIdProto());
                }
            }

            routeSteps.add(routeStep.build());
        }
        return routeSteps;
    }
}
