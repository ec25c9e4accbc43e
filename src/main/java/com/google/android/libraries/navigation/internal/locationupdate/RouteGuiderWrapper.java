/*
 * Adapts the native route guider to the Java route model. Location or sensor updates go in through
 * onLocationChanged, and the guider's TripResponse is turned into an OnLocationChangedResponse;
 * its TripState is turned into a RouteState on demand. The step list and a flat list of all step
 * segments are fixed at construction, and guider events refer to segments by index into that flat
 * list. The latest guidance projection is kept between calls and attached to events and route
 * states. The cached RouteState is dropped on every location or route update, so the next
 * getRouteStatus reads the guider again.
 */
package com.google.android.libraries.navigation.internal.locationupdate;

import com.google.android.libraries.geo.mapcore.api.model.GeoLocation;
import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.geo.navcore.guider.jni.RouteGuiderJni;
import com.google.android.libraries.navigation.internal.base.Optional;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.display.DensityUtils;
import com.google.android.libraries.navigation.internal.flogger.GoogleLogger;
import com.google.android.libraries.navigation.internal.geo.LatLngE7;
import com.google.android.libraries.navigation.internal.guidanceevent.ApproachingGuidanceEvent;
import com.google.android.libraries.navigation.internal.guidanceevent.GuidanceEvent;
import com.google.android.libraries.navigation.internal.location.GuidanceProjection;
import com.google.android.libraries.navigation.internal.location.LocationUpdate2;
import com.google.android.libraries.navigation.internal.metrics.MetricTypes;
import com.google.android.libraries.navigation.internal.metrics.ProviderKeys;
import com.google.android.libraries.navigation.internal.recording.MetricsRecorder;
import com.google.android.libraries.navigation.internal.metricvalues.IntMetric;
import com.google.android.libraries.navigation.internal.routestate.RouteState;
import com.google.android.libraries.navigation.internal.routing4.ManeuverInfo;
import com.google.android.libraries.navigation.internal.routing4.Origin;
import com.google.android.libraries.navigation.internal.routing4.Route;
import com.google.android.libraries.navigation.internal.routing4.RouteSegment;
import com.google.android.libraries.navigation.internal.location.telemetry.SensorConfig;
import com.google.android.libraries.navigation.internal.guidance2.LaneDetails;
import com.google.android.libraries.navigation.internal.guidance2.SpeedInfo;
import com.google.android.libraries.navigation.internal.trip.ApproachingGuidanceEventData;
import com.google.android.libraries.navigation.internal.trip.GuidanceEventData;
import com.google.android.libraries.navigation.internal.trip.LegInfo;
import com.google.android.libraries.navigation.internal.trip.MetricHistogram;
import com.google.android.libraries.navigation.internal.trip.MetricsBundle;
import com.google.android.libraries.navigation.internal.trip.TripLocation;
import com.google.android.libraries.navigation.internal.trip.TripResponse;
import com.google.android.libraries.navigation.internal.trip.TripState;

import java.util.ArrayList;

/** Wraps an instance of RouteGuiderJni.  */
public class RouteGuiderWrapper {

private static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/android/libraries/navigation/internal/sy/d");

    /**
     * Native guider created in the constructor and disposed in finalize.
     */
    public final RouteGuiderJni guider;

    /**
     * Route origins, one per step, copied once; TripState.originIndex indexes this list.
     */
    private final ImmutableList<Origin> steps;
    
    /**
     * May be null, in which case buildResponse records no metrics.
     */
    private final MetricsRecorder metricsRegistry;

    /**
     * Last RouteState built from the guider, or null when stale; cleared by onLocationChanged and
     * updateRoute and rebuilt lazily by getRouteStatus.
     */
    private RouteState cachedState;
    
    public final Route route;

    /**
     * Position taken from the most recent update passed to onLocationChanged.
     */
    public LatLng2 navigationState;
    /**
     * Projection from the latest update, or null when that projection was invalid or the guider
     * reported a fallback; attached to built events and route states.
     */
    private GuidanceProjection guidanceProjection;

    private RouteGuiderWrapper(
            Route route,
            DensityUtils densityUtils,
            LocationUpdate2 initialPosition,
            MetricsRecorder metricsRegistry) {
        this.route = route;
        this.guider =
                new RouteGuiderJni(route, initialPosition, false, false, densityUtils.get());
        this.steps = ImmutableList.copyOf(route.getOrigins());
        // Must come after steps is assigned, because the segment list is derived from it.
        this.stepSegments = collectStepSegments(steps);
        this.metricsRegistry = metricsRegistry;
    }

    /**
     * Returns null while the guider has no location; otherwise converts its TripLocation.
     */
    public final GeoLocation getLastLocation() {
        final TripLocation tripLocation = this.guider.getLocation();
        return (tripLocation != null) ? toLocation(tripLocation) : null;
    }

    /**
     * Reuses the cached state until an update clears it, so repeated calls between updates do not
     * rebuild it from the guider.
     */
    public final RouteState getRouteStatus() {
        if (this.cachedState == null) {
            this.cachedState = toRouteState(this.guider.getState());
        }
        return this.cachedState;
    }
    
    /**
     * Every segment of every step, flattened in step order; event payload indices point into this
     * list. For example, with steps of 2 and 3 segments, index 3 is the second segment of the
     * second step.
     */
    private final ImmutableList<RouteSegment> stepSegments;
    
    /**
     * Pushes the route's lane details to the guider, trimmed to the leading entries whose
     * confidence does not exceed the route time. The cached state is dropped first, so the next
     * getRouteStatus reads fresh guider state.
     */
    public final void updateRoute() {
        this.cachedState = null;
        final LaneDetails laneDetails = this
                .route.laneDetails;
        if (laneDetails == null) {
            // With no lane details, the guider's lane details are cleared by passing null.
            this.guider.setLaneDetails((LaneDetails)null);
            return;
        }
        final LaneDetails.Builder builder = (LaneDetails.Builder)LaneDetails.DEFAULT_INSTANCE.newBuilder();
        for (final SpeedInfo speedInfo : laneDetails.speedInfos) {
            // Stops at the first entry above the route time, so later entries are skipped even if
            // they would pass. For example, confidences 5, 9 and 7 with a time of 8 keep only 5.
            if (speedInfo.confidence > this.route.getTime()) {
                break;
            }
            builder.add(speedInfo);
        }
        this.guider.setLaneDetails((LaneDetails)builder.build());
    }
    
    private static GeoLocation toLocation(final TripLocation tripLocation) {
        // A missing latLng falls back to the default instance.
        final LatLngE7 latLng = (tripLocation.latLng == null) ? LatLngE7.DEFAULT_INSTANCE : tripLocation.latLng;
        // Bit 2 of the presence bits marks a known bearing.
        return new GeoLocation(IntPoint3.of(latLng.lat, latLng.lng), ((tripLocation.bitField0 & 2) != 0) ? tripLocation.bearing : 0.0, tripLocation.speed, tripLocation.accuracy);
    }

  /**
   * Processes one update and returns the events it produced. A sensor configuration goes to
   * processSensorConfig with the update's elapsed time; otherwise the update goes to
   * processLocation. The projection is stored before the guider runs because buildResponse
   * attaches it to events. It is dropped afterwards if the guider reports a fallback, so later
   * route states and polled events do not carry it.
   */
  public OnLocationChangedResponse onLocationChanged(final LocationUpdate2 position) {
        guidanceProjection = position.getSensorState().projection;
        // An invalid projection is stored as null, so events and route states carry none.
        if (!guidanceProjection.isValid()) {
            guidanceProjection = null;
        }
        navigationState = position.getPosition();
        // The new position makes any cached route state stale.
        cachedState = null;
        final SensorConfig sensorState = position.getSensorState().config;
        OnLocationChangedResponse result;
        if (sensorState != null) {
            result =
                    buildResponse(
                            this.guider.processSensorConfig(sensorState, 
                                            position.getTiming().elapsed));
        } else {
            result = buildResponse(this.guider.processLocation(position));
        }
        if (result.isUsedProjectionFallback()) {
            guidanceProjection = null;
        }
        return result;
    }

  /**
   * Turns a guider response into an OnLocationChangedResponse. When several events of one kind
   * arrive, the last one wins because each overwrites the builder's field. Metric entries are
   * forwarded only when a registry exists.
   */
  private OnLocationChangedResponse buildResponse(final TripResponse tripResponse) {
        final OnLocationChangedResponseBuilder builder = OnLocationChangedResponse.builder();
        for (final TripResponse.Event event : tripResponse.events) {
            // The payload is cast only when the raw type number matches as well; otherwise the
            // default event data is used.
            if (TripResponse.Event.EventType.forNumber(event.type) == TripResponse.Event.EventType.GUIDANCE_EVENT) {
                GuidanceEventData guidanceEventData;
                if (event.type == 1) {
                    guidanceEventData = (GuidanceEventData)event.payload;
                } else {
                    guidanceEventData = GuidanceEventData.DEFAULT_INSTANCE;
                }
                // The segment is looked up by the payload index in the flattened segment list; an
                // index outside that list throws.
                builder.setGuidanceEvent(new GuidanceEvent(
                                this.stepSegments.get(guidanceEventData.index),
                                guidanceEventData.type,
                                guidanceEventData.distanceMeters,
                                guidanceEventData.timeSeconds,
                                this.guidanceProjection,
                                guidanceEventData.priority));
            } else if (TripResponse.Event.EventType.forNumber(event.type) == TripResponse.Event.EventType.APPROACHING_GUIDANCE_EVENT) {
                ApproachingGuidanceEventData approachingGuidanceEventData;
                if (event.type == 2) {
                    approachingGuidanceEventData = (ApproachingGuidanceEventData)event.payload;
                } else {
                    approachingGuidanceEventData = ApproachingGuidanceEventData.DEFAULT_INSTANCE;
                }
                // The approaching event gets the projection rebased to the event's distance, or
                // null when no projection is held.
                builder.setApproachingGuidanceEvent(
                        new ApproachingGuidanceEvent(
                                this.stepSegments.get(approachingGuidanceEventData.index),
                                approachingGuidanceEventData.type,
                                ((this.guidanceProjection != null) ? this.guidanceProjection.withDistance((double) approachingGuidanceEventData.distanceMeters) : null),
                                approachingGuidanceEventData.priority));
            }
        }
        // Set on every response, so build() never fails its missing-flag check.
        builder.setUsedProjectionFallback(tripResponse.usedProjectionFallback);
        
        if (this.metricsRegistry != null) {
            // Reassigned for each entry, so an entry never reuses the previous entry's counter.
            MetricTypes.Histogram counter = null;
            for (final MetricsBundle.MetricEntry metricEntry : tripResponse.metrics) {
                MetricHistogram metricsHistogram = MetricHistogram.forNumber(metricEntry.id);
                // Unrecognised ids map to the unknown histogram, so the ordinal check below always
                // has a value.
                if (metricsHistogram == null) {
                    metricsHistogram = MetricHistogram.UNKNOWN_METRICS_HISTOGRAM;
                }
                // Only entries of the matching histogram are written to the counter.
                if (metricsHistogram.ordinal() == 1) {
                    counter = ProviderKeys.GUIDANCE_HISTOGRAM;
                } else {
                    counter = null;
                }
                if (counter != null) {
                    ((IntMetric) this.metricsRegistry.getCounter(counter)).setValue(metricEntry.value, metricEntry.extra);
                }
            }
        }
        
        return builder.build();
    }

    /**
     * The only public way to make a wrapper; the update passed here becomes the guider's initial
     * position.
     */
    public static RouteGuiderWrapper create(final Route route, final DensityUtils dh, final LocationUpdate2 locationUpdate, final MetricsRecorder metricsRegistry) {
        return new RouteGuiderWrapper(route, dh, locationUpdate, metricsRegistry);
    }

    /**
     * Builds a RouteState from the guider's trip state. Step-specific fields are filled only when
     * there is a current step, and the projection is attached whenever one is held.
     */
    private final RouteState toRouteState(final TripState tripState) {
        final RouteState.Builder builder = RouteState.builder(this.route);
        builder.active = tripState.active;
        builder.enabled = tripState.enabled;
        builder.stateId = tripState.stateId;
        // A negative origin index means there is no current step.
        if (tripState.originIndex >= 0) {
            // The origin index selects the current step from steps; an index past the end throws.
            builder.origin = this.steps.get(tripState.originIndex);
            // The index after the current step is passed, so a step counts as passed once that
            // index exceeds the segment threshold. For example, threshold 4 with stepIndex 4 gives
            // 5 > 4, which is passed.
            builder.stepPassed = isStepPassed(builder.origin, tripState.stepIndex + 1);
            builder.progress = tripState.progress;
            builder.offsetMeters = tripState.offsetMeters;
            // Route start offset plus trip offset minus route time; for example, 100 + 30 - 20
            // gives 110.
            builder.routeOffset = (this.route.startOffset + tripState.offset) - this.route.getTime();
            builder.elapsed = tripState.elapsed;
            final LegInfo legInfo = (tripState.legInfo == null) ? LegInfo.DEFAULT_INSTANCE : tripState.legInfo;
            final ManeuverInfo.Builder maneuverBuilder = ManeuverInfo.builder(legInfo.type);
            final double speed = legInfo.speed;
            // A negative leg speed leaves the maneuver speed absent.
            if (speed >= 0.0) {
                maneuverBuilder.speed = Optional.of(speed);
            }
            builder.legInfo = maneuverBuilder.build();
            // Distance is looked up at route time minus elapsed; for example, time 600 and elapsed
            // 150 gives 450.
            builder.routeDistance = this.route.distanceAt((double) (this.route.getTime() - tripState.elapsed));
        }
        if (this.guidanceProjection != null) {
            builder.projection = this.guidanceProjection;
        }
        return builder.build();
    }

    /**
     * A step without a segment always counts as passed.
     */
    private static boolean isStepPassed(final Origin origin, final int n) {
        final RouteSegment segment = origin.getSegment();
        return segment == null || n > segment.threshold;
    }
    
    /**
     * Delegates the tolerance check to the native guider.
     */
    public final boolean isWithinTolerance(final double n, final double n2) {
        return RouteGuiderWrapper.this.guider.checkTolerance(n, n2);
    }
    
    /**
     * Builds a response from what the guider returns when polled, without a new location, using
     * the projection currently held.
     */
    public final OnLocationChangedResponse pollResponse() {
        return buildResponse(RouteGuiderWrapper.this.guider.poll());
    }
    
    /**
     * Flattens each origin's segments in order; buildResponse relies on this order to resolve
     * event indices.
     */
    private static ImmutableList<RouteSegment> collectStepSegments(final ImmutableList<Origin> list) {
        final ArrayList<RouteSegment> list2 = new ArrayList<RouteSegment>();
        for (final Origin origin : list) {
            list2.addAll(origin.segments);
        }
        return ImmutableList.copyOf(list2);
    }
    
    /**
     * Disposes the native guider when this wrapper is finalized.
     */
    @Override
    public void finalize() {
        this.guider.dispose();
    }
}
