/*
 * Produces a finished TripRequest from a template request plus values set on this object. Callers
 * fill the public fields directly and may call setWaypoint or setDestination before build().
 * build() puts the template into a trip request builder and rewrites its route options. It then
 * lets the injected RouteModifier edit that builder, and after that adds the waypoint or
 * destination, session options, attribute-driven settings and a traffic report. build() reads this
 * object's fields but never assigns them, so it can be called again and yields a request from the
 * same inputs.
 */
package com.google.android.libraries.navigation.internal.routing5;

import com.google.android.libraries.navigation.internal.aak.Checks;
import com.google.android.libraries.navigation.internal.acd.FeatureSupport;
import com.google.android.libraries.navigation.internal.acd.TrafficLevel;
import com.google.android.libraries.navigation.internal.acd.TrafficLevelMessage;
import com.google.android.libraries.navigation.internal.session3.SessionOptions;
import com.google.android.libraries.navigation.internal.ce.FeatureGate;
import com.google.android.libraries.navigation.internal.cf.EngineTypeResolver;
import com.google.android.libraries.navigation.internal.platerestriction.AttributeField;
import com.google.android.libraries.navigation.internal.platerestriction.PlateRestrictionUtil;
import com.google.android.libraries.navigation.internal.guidance2.LocationHint;
import com.google.android.libraries.navigation.internal.guidance2.PlateRestrictionList;
import com.google.android.libraries.navigation.internal.guidance2.RouteOptions2;
import com.google.android.libraries.navigation.internal.guidance2.RouteProgress;
import com.google.android.libraries.navigation.internal.guidance2.ToggleState;
import com.google.android.libraries.navigation.internal.guidance2.TrafficReportProto;
import com.google.android.libraries.navigation.internal.directions.CostProfile;
import com.google.android.libraries.navigation.internal.directions.RouteAvoidanceProto;
import com.google.android.libraries.navigation.internal.directions.TravelMode2;
import com.google.android.libraries.navigation.internal.style.LatLng2;
import com.google.android.libraries.navigation.internal.style.ProtoMessage;
import com.google.android.libraries.navigation.internal.messages6.RoutingProtos;

import java.util.EnumMap;
import java.util.Map;

public final class RouteRequestBuilder {
    /**
     * Runs on the trip request builder after the route options and cost profile are set but before
     * every later step. Guidance, destination, preferences and waypoint are read back from the
     * builder afterwards, so values it puts there become the starting point, while fields written
     * later can overwrite its changes.
     */
    private final RouteModifier modifier;
    /**
     * Read only for the attribute key with ordinal 15: that attribute is written as a traffic
     * level only when isRestricted() returns true.
     */
    private final FeatureGate logger;
    /**
     * Starting request for build(). Its origin route options also supply the travel mode when
     * travelMode is null and the strategy is STRICT.
     */
    private final RoutingProtos.TripRequest template;
    /**
     * Travel mode used when travelMode is null and the template's strategy is anything but STRICT.
     */
    private final TravelMode2 defaultTravelMode;
    /**
     * Optional. When non-null, it becomes the location of the traffic report stored in the
     * request's destination list.
     */
    public LatLng2 origin;
    /**
     * Optional settings keyed by FeatureKey. EnumMap iterates in ordinal order, so entries are
     * applied from the lowest ordinal to the highest whatever order they were put in.
     */
    public EnumMap<FeatureKey, Integer> attributes;
    /**
     * When non-null, this replaces the travel mode that would otherwise be derived from the
     * template.
     */
    public TravelMode2 travelMode;
    /**
     * When non-null, this is stored as the request's trafficModel.
     */
    public CostProfile routeOptions;
    /**
     * Once true it is never reset. build() then skips any destination, even when the stored
     * waypoint is null.
     */
    private boolean hasWaypoint;
    private LatLng2 waypoint;
    private LatLng2 destination;
    /**
     * Negative means no distance is written. It starts at -1.0.
     */
    private double distanceLimit;

    public RouteRequestBuilder(final RouteModifier modifier, final FeatureGate logger, final RoutingProtos.TripRequest template, final TravelMode2 defaultTravelMode) {
        this.modifier = modifier;
        this.logger = logger;
        this.template = template;
        this.defaultTravelMode = defaultTravelMode;
        // -1.0 marks the distance as unset, because build() writes it only when it is at least
        // 0.0.
        this.distanceLimit = -1.0;
    }

    /**
     * Sets the waypoint flag even when the argument is null. A destination set on the same object
     * is then ignored by build().
     */
    public final RouteRequestBuilder setWaypoint(final LatLng2 waypoint) {
        this.hasWaypoint = true;
        this.waypoint = waypoint;
        return this;
    }

    /**
     * The limit is later cut to an int, so 12.9 becomes 12. A negative limit leaves the distance
     * out of the request.
     */
    public final RouteRequestBuilder setDestination(final LatLng2 destination, final double distanceLimit) {
        this.destination = destination;
        this.distanceLimit = distanceLimit;
        return this;
    }

    public final RoutingProtos.TripRequest build() {
        // Falls back to the default route options when the template has none, so the strategy and
        // speed reads below never see null.
        RouteOptions2 routeOptions2 = this.template.origin;
        if (routeOptions2 == null) {
            routeOptions2 = RouteOptions2.defaultInstance;
        }
        // Travel mode precedence: an explicit travelMode wins. Otherwise a STRICT template takes
        // its mode from maxSpeed, and any other strategy uses defaultTravelMode. For example, a
        // template in BLENDED mode with travelMode null yields defaultTravelMode.
        TravelMode2 travelMode = this.travelMode;
        if (travelMode == null) {
            RouteOptions2.Strategy strategy = RouteOptions2.Strategy.fromNumber(routeOptions2.mode);
            // A mode number with no matching Strategy counts as BLENDED, which leads to
            // defaultTravelMode.
            if (strategy == null) {
                strategy = RouteOptions2.Strategy.BLENDED;
            }
            if (strategy == RouteOptions2.Strategy.STRICT) {
                TravelMode2 strictMode;
                strictMode = TravelMode2.forNumber(routeOptions2.maxSpeed);
                // A maxSpeed number with no matching TravelMode2 falls back to MIXED.
                if (strictMode == null) {
                    strictMode = TravelMode2.MIXED;
                }
                travelMode = strictMode;
            }
            else {
                travelMode = this.defaultTravelMode;
            }
        }
        final RoutingProtos.TripRequest.TripRequestBuilder tripRequestBuilder = (RoutingProtos.TripRequest.TripRequestBuilder)RoutingProtos.TripRequest.DEFAULT_INSTANCE.a(this.template);
        final RouteOptions2.Builder builder = (RouteOptions2.Builder)RouteOptions2.defaultInstance.a(routeOptions2);
        if (!builder.b.y()) {
            builder.o();
        }
        final RouteOptions2 routeOptions3 = (RouteOptions2)builder.b;
        // The resolved mode is stored in maxSpeed and the strategy is forced to STRICT. Whatever
        // the template held, the outgoing request therefore pins the mode chosen above, with
        // presence bits 0x1 and 0x2 set.
        routeOptions3.maxSpeed = travelMode.number;
        routeOptions3.flags |= 0x1;
        if (!builder.b.y()) {
            builder.o();
        }
        final RouteOptions2 routeOptions4 = (RouteOptions2)builder.b;
        routeOptions4.mode = RouteOptions2.Strategy.STRICT.number;
        routeOptions4.flags |= 0x2;
        if (!builder.b.y()) {
            builder.o();
        }
        final RouteOptions2 routeOptions5 = (RouteOptions2)builder.b;
        // Ferry and toll avoidance are both forced to false with their presence bits (0x800 and
        // 0x10) set, which overrides any avoidance in the template's route options.
        routeOptions5.flags |= 0x800;
        routeOptions5.avoidFerries = false;
        if (!builder.b.y()) {
            builder.o();
        }
        final RouteOptions2 routeOptions6 = (RouteOptions2)builder.b;
        routeOptions6.flags |= 0x10;
        routeOptions6.avoidTolls = false;
        final RouteOptions2 routeOptions7 = (RouteOptions2)(ProtoMessage)builder.m();
        if (!tripRequestBuilder.b.y()) {
            tripRequestBuilder.o();
        }
        final RoutingProtos.TripRequest tripRequest = (RoutingProtos.TripRequest)tripRequestBuilder.b;
        routeOptions7.getClass();
        // The rebuilt options replace the template's origin options, and bit 0x1 of requestId
        // marks them present.
        tripRequest.origin = routeOptions7;
        tripRequest.requestId |= 0x1;
        final CostProfile routeOptions8 = this.routeOptions;
        // Without a cost profile, trafficModel stays as the template had it.
        if (routeOptions8 != null) {
            if (!tripRequestBuilder.b.y()) {
                tripRequestBuilder.o();
            }
            final RoutingProtos.TripRequest tripRequest2 = (RoutingProtos.TripRequest)tripRequestBuilder.b;
            routeOptions8.getClass();
            tripRequest2.trafficModel = routeOptions8;
            tripRequest2.tripType |= 0x2000;
        }
        // The return value is ignored, so only changes the modifier makes to this same builder
        // take effect.
        this.modifier.modify(tripRequestBuilder);
        // A waypoint takes priority over a destination. With hasWaypoint true but waypoint null,
        // neither one is written.
        if (this.hasWaypoint && this.waypoint != null) {
            final RouteProgress.Waypoint2.Waypoint2Builder waypoint2Builder = (RouteProgress.Waypoint2.Waypoint2Builder)RouteProgress.Waypoint2.DEFAULT_INSTANCE.o();
            final LatLng2 waypointLocation = Checks.a(this.waypoint);
            if (!waypoint2Builder.b.y()) {
                waypoint2Builder.o();
            }
            final RouteProgress.Waypoint2 waypoint2 = (RouteProgress.Waypoint2)waypoint2Builder.b;
            waypointLocation.getClass();
            waypoint2.flags |= 0x1;
            waypoint2.extras = waypointLocation;
            final RouteProgress.Waypoint2 waypoint3 = (RouteProgress.Waypoint2)(ProtoMessage)waypoint2Builder.m();
            if (!tripRequestBuilder.b.y()) {
                tripRequestBuilder.o();
            }
            final RoutingProtos.TripRequest tripRequest3 = (RoutingProtos.TripRequest)tripRequestBuilder.b;
            waypoint3.getClass();
            // The waypoint message goes into timeRange, and bit 0x2000000 of requestId marks it
            // present.
            tripRequest3.timeRange = waypoint3;
            tripRequest3.requestId |= 0x2000000;
        }
        else if (!this.hasWaypoint && this.destination != null) {
            // Reached only when setWaypoint was never called.
            final RouteProgress.Detail.DetailBuilder detailBuilder = (RouteProgress.Detail.DetailBuilder)RouteProgress.Detail.DEFAULT_INSTANCE.o();
            final LatLng2 destinationLocation = Checks.a(this.destination);
            if (!detailBuilder.b.y()) {
                detailBuilder.o();
            }
            final RouteProgress.Detail detail = (RouteProgress.Detail)detailBuilder.b;
            destinationLocation.getClass();
            detail.code |= 0x1;
            detail.extras = destinationLocation;
            final double distanceLimit = this.distanceLimit;
            // The distance is included only for a limit of 0 or more. The int cast drops the
            // fraction, so 250.7 becomes 250, and Java saturates values beyond the int range at
            // Integer.MAX_VALUE.
            if (distanceLimit >= 0.0) {
                final int distance = (int)distanceLimit;
                if (!detailBuilder.b.y()) {
                    detailBuilder.o();
                }
                final RouteProgress.Detail detail2 = (RouteProgress.Detail)detailBuilder.b;
                detail2.code |= 0x2;
                detail2.value = distance;
            }
            if (!tripRequestBuilder.b.y()) {
                tripRequestBuilder.o();
            }
            final RouteProgress.Detail detail3 = (RouteProgress.Detail)(ProtoMessage)detailBuilder.m();
            detail3.getClass();
            final RoutingProtos.TripRequest tripRequest4 = (RoutingProtos.TripRequest)tripRequestBuilder.b;
            // The destination detail goes into transitOptions, and bit 0x800000 of requestId marks
            // it present.
            tripRequest4.transitOptions = detail3;
            tripRequest4.requestId |= 0x800000;
        }
        SessionOptions sessionOptions2;
        // Guidance is read back from the builder after the modifier ran, so its values are kept
        // apart from enabled, which is forced to false with bit 0x10 set.
        final SessionOptions sessionOptions = sessionOptions2 = ((RoutingProtos.TripRequest)tripRequestBuilder.b).guidance;
        if (sessionOptions == null) {
            sessionOptions2 = SessionOptions.defaultInstance;
        }
        final SessionOptions.Builder builder2 = (SessionOptions.Builder)SessionOptions.defaultInstance.a(sessionOptions2);
        if (!builder2.b.y()) {
            builder2.o();
        }
        final SessionOptions sessionOptions3 = (SessionOptions)builder2.b;
        sessionOptions3.count |= 0x10;
        sessionOptions3.enabled = false;
        final SessionOptions sessionOptions4 = (SessionOptions)(ProtoMessage)builder2.m();
        if (!tripRequestBuilder.b.y()) {
            tripRequestBuilder.o();
        }
        final RoutingProtos.TripRequest tripRequest5 = (RoutingProtos.TripRequest)tripRequestBuilder.b;
        sessionOptions4.getClass();
        tripRequest5.guidance = sessionOptions4;
        tripRequest5.tripType |= 0x1000;
        PlateRestrictionList plateRestrictionList2;
        // Destination list, preferences and location hint are read from the builder after the
        // modifier and edited through separate builders during the attribute loop. They are
        // written back onto the request only after the loop, so writes to the request inside the
        // loop do not touch them.
        final PlateRestrictionList plateRestrictionList = plateRestrictionList2 = ((RoutingProtos.TripRequest)tripRequestBuilder.b).destination;
        if (plateRestrictionList == null) {
            plateRestrictionList2 = PlateRestrictionList.DEFAULT_INSTANCE;
        }
        final PlateRestrictionList.Builder builder3 = (PlateRestrictionList.Builder)PlateRestrictionList.DEFAULT_INSTANCE.a(plateRestrictionList2);
        ToggleState toggleState2;
        final ToggleState toggleState = toggleState2 = ((RoutingProtos.TripRequest)tripRequestBuilder.b).preferences;
        if (toggleState == null) {
            toggleState2 = ToggleState.DEFAULT_INSTANCE;
        }
        final ToggleState.ToggleStateBuilder toggleStateBuilder = (ToggleState.ToggleStateBuilder)ToggleState.DEFAULT_INSTANCE.a(toggleState2);
        LocationHint locationHint2;
        final LocationHint locationHint = locationHint2 = ((RoutingProtos.TripRequest)tripRequestBuilder.b).waypoint;
        if (locationHint == null) {
            locationHint2 = LocationHint.DEFAULT_INSTANCE;
        }
        final LocationHint.LocationHintBuilder locationHintBuilder = (LocationHint.LocationHintBuilder)LocationHint.DEFAULT_INSTANCE.a(locationHint2);
        // The restrictions list is reassigned only when attributes is non-null. With attributes
        // null, the list read from the request is left as it was.
        if (this.attributes != null) {
            if (!builder3.b.y()) {
                builder3.o();
            }
            ((PlateRestrictionList)builder3.b).restrictions = ProtoMessage.s();
            for (final Map.Entry<FeatureKey, Integer> entry : Checks.a(this.attributes).entrySet()) {
                final FeatureKey key = Checks.a(entry.getKey());
                final int intValue = Checks.a(entry.getValue());
                // Dispatch is by ordinal, so reordering or inserting FeatureKey constants changes
                // which branch each key takes. Ordinals the switch does not handle are skipped.
                switch (key.ordinal()) {
                    default: {
                        continue;
                    }
                    case 15: {
                        // When isRestricted() is false the value is dropped and the region stays
                        // as it was.
                        if (this.logger.isRestricted()) {
                            TrafficLevelMessage trafficLevelMessage2;
                            final TrafficLevelMessage trafficLevelMessage = trafficLevelMessage2 = ((PlateRestrictionList)builder3.b).region;
                            if (trafficLevelMessage == null) {
                                trafficLevelMessage2 = TrafficLevelMessage.DEFAULT_INSTANCE;
                            }
                            final TrafficLevelMessage.Builder builder4 = (TrafficLevelMessage.Builder)((ProtoMessage.Builder)trafficLevelMessage2.a(ProtoMessage.ProtoField2.e, null)).a(trafficLevelMessage2);
                            // The int value is mapped to a TrafficLevel by EngineTypeResolver. Its
                            // number is stored as the region level with bit 0x1, and the region is
                            // marked by bit 0x100000 of bitField.
                            final TrafficLevel trafficLevel = EngineTypeResolver.engineTypeOf(intValue);
                            if (!builder4.b.y()) {
                                builder4.o();
                            }
                            final TrafficLevelMessage trafficLevelMessage3 = (TrafficLevelMessage)builder4.b;
                            trafficLevelMessage3.level = trafficLevel.number;
                            trafficLevelMessage3.flags |= 0x1;
                            final TrafficLevelMessage trafficLevelMessage4 = (TrafficLevelMessage)(ProtoMessage)builder4.m();
                            if (!builder3.b.y()) {
                                builder3.o();
                            }
                            final PlateRestrictionList plateRestrictionList3 = (PlateRestrictionList)builder3.b;
                            trafficLevelMessage4.getClass();
                            plateRestrictionList3.region = trafficLevelMessage4;
                            plateRestrictionList3.bitField |= 0x100000;
                        }
                        continue;
                    }
                    case 14: {
                        final RouteAvoidanceProto.Builder builder5 = (RouteAvoidanceProto.Builder)RouteAvoidanceProto.DEFAULT_INSTANCE.o();
                        // Any nonzero value means enabled: 1 and -5 both give true, and 0 gives
                        // false.
                        final boolean avoidanceEnabled = intValue != 0;
                        if (!builder5.b.y()) {
                            builder5.o();
                        }
                        final RouteAvoidanceProto routeAvoidanceProto = (RouteAvoidanceProto)builder5.b;
                        routeAvoidanceProto.flags |= 0x1;
                        routeAvoidanceProto.enabled = avoidanceEnabled;
                        final RouteAvoidanceProto routeAvoidanceProto2 = (RouteAvoidanceProto)(ProtoMessage)builder5.m();
                        if (!builder3.b.y()) {
                            builder3.o();
                        }
                        final PlateRestrictionList plateRestrictionList4 = (PlateRestrictionList)builder3.b;
                        routeAvoidanceProto2.getClass();
                        // A new avoidance message replaces any existing validity rather than being
                        // merged with it.
                        plateRestrictionList4.validity = routeAvoidanceProto2;
                        plateRestrictionList4.bitField |= 0x20000;
                        continue;
                    }
                    case 13: {
                        // Nonzero enables the toggle in preferences, and bit 0x1 records that it
                        // was set.
                        final boolean toggleEnabled = intValue != 0;
                        if (!toggleStateBuilder.b.y()) {
                            toggleStateBuilder.o();
                        }
                        final ToggleState toggleState3 = (ToggleState)toggleStateBuilder.b;
                        toggleState3.flags |= 0x1;
                        toggleState3.enabled = toggleEnabled;
                        continue;
                    }
                    case 12: {
                        // A positive value sets limit with bit 0x400, so 3 gives limit 3. Zero or
                        // a negative value clears both.
                        if (intValue > 0) {
                            if (!tripRequestBuilder.b.y()) {
                                tripRequestBuilder.o();
                            }
                            final RoutingProtos.TripRequest tripRequest6 = (RoutingProtos.TripRequest)tripRequestBuilder.b;
                            tripRequest6.requestId |= 0x400;
                            tripRequest6.limit = intValue;
                            continue;
                        }
                        if (!tripRequestBuilder.b.y()) {
                            tripRequestBuilder.o();
                        }
                        final RoutingProtos.TripRequest tripRequest7 = (RoutingProtos.TripRequest)tripRequestBuilder.b;
                        // 0xFFFFFBFF is the complement of 0x400, so only the limit's presence bit
                        // is cleared.
                        tripRequest7.requestId &= 0xFFFFFBFF;
                        tripRequest7.limit = 0;
                        continue;
                    }
                    case 11: {
                        // The value is looked up as a TripOrder, and that order's number is stored
                        // in maxResults with bit 0x800.
                        final RoutingProtos.TripRequest.TripOrder tripOrder = RoutingProtos.TripRequest.TripOrder.forNumber(intValue);
                        if (!tripRequestBuilder.b.y()) {
                            tripRequestBuilder.o();
                        }
                        final RoutingProtos.TripRequest tripRequest8 = (RoutingProtos.TripRequest)tripRequestBuilder.b;
                        tripRequest8.maxResults = tripOrder.number;
                        tripRequest8.requestId |= 0x800;
                        continue;
                    }
                    case 10: {
                        // Ordinals 10 down to 7 select the fourth through first plate. The boxed
                        // value is passed to LicensePlateType.forNumber, and PlateRestrictionUtil
                        // updates the restriction list in builder3.
                        PlateRestrictionUtil.updateRestrictionList(AttributeField.FOURTH_PLATE, builder3, PlateRestrictionList.PlateRestriction.LicensePlateType.forNumber(entry.getValue()));
                        continue;
                    }
                    case 9: {
                        PlateRestrictionUtil.updateRestrictionList(AttributeField.THIRD_PLATE, builder3, PlateRestrictionList.PlateRestriction.LicensePlateType.forNumber(entry.getValue()));
                        continue;
                    }
                    case 8: {
                        PlateRestrictionUtil.updateRestrictionList(AttributeField.SECOND_PLATE, builder3, PlateRestrictionList.PlateRestriction.LicensePlateType.forNumber(entry.getValue()));
                        continue;
                    }
                    case 7: {
                        PlateRestrictionUtil.updateRestrictionList(AttributeField.FIRST_PLATE, builder3, PlateRestrictionList.PlateRestriction.LicensePlateType.forNumber(entry.getValue()));
                        continue;
                    }
                    case 6: {
                        // Nonzero turns on highway avoidance, and bit 0x1000 marks avoidHighways
                        // present.
                        final boolean avoidHighways = intValue != 0;
                        if (!tripRequestBuilder.b.y()) {
                            tripRequestBuilder.o();
                        }
                        final RoutingProtos.TripRequest tripRequest9 = (RoutingProtos.TripRequest)tripRequestBuilder.b;
                        tripRequest9.requestId |= 0x1000;
                        tripRequest9.avoidHighways = avoidHighways;
                        continue;
                    }
                    case 5: {
                        // The flag is only set where the existing message marks the feature as supported.
                        FeatureSupport geometrySupport2;
                        final FeatureSupport geometrySupport = geometrySupport2 = ((PlateRestrictionList)builder3.b).geometry;
                        if (geometrySupport == null) {
                            geometrySupport2 = FeatureSupport.DEFAULT_INSTANCE;
                        }
                        final FeatureSupport.Builder builder6 = (FeatureSupport.Builder)((ProtoMessage.Builder)geometrySupport2.a(ProtoMessage.ProtoField2.e, null)).a(geometrySupport2);
                        final FeatureSupport currentGeometry = ((PlateRestrictionList)builder3.b).geometry;
                        final FeatureSupport geometrySupport3 = (currentGeometry == null) ? FeatureSupport.DEFAULT_INSTANCE : currentGeometry;
                        // Supported is read from the message as it stands before this write. With
                        // supported false and value 1, enabled becomes false, and a value of 0
                        // always gives false.
                        final boolean geometryEnabled = geometrySupport3.supported && intValue != 0;
                        if (!builder6.b.y()) {
                            builder6.o();
                        }
                        final FeatureSupport geometrySupport4 = (FeatureSupport)builder6.b;
                        geometrySupport4.flags |= 0x2;
                        geometrySupport4.enabled = geometryEnabled;
                        final FeatureSupport geometrySupport5 = (FeatureSupport)(ProtoMessage)builder6.m();
                        if (!builder3.b.y()) {
                            builder3.o();
                        }
                        final PlateRestrictionList plateRestrictionList5 = (PlateRestrictionList)builder3.b;
                        geometrySupport5.getClass();
                        // The geometry message is marked present by bit 0x80000 of bitField, and
                        // enabled carries presence bit 0x2.
                        plateRestrictionList5.geometry = geometrySupport5;
                        plateRestrictionList5.bitField |= 0x80000;
                        FeatureSupport locationSupport2;
                        final FeatureSupport locationSupport = locationSupport2 = ((LocationHint)locationHintBuilder.b).location;
                        if (locationSupport == null) {
                            locationSupport2 = FeatureSupport.DEFAULT_INSTANCE;
                        }
                        final FeatureSupport.Builder builder7 = (FeatureSupport.Builder)((ProtoMessage.Builder)locationSupport2.a(ProtoMessage.ProtoField2.e, null)).a(locationSupport2);
                        final FeatureSupport currentLocation = ((LocationHint)locationHintBuilder.b).location;
                        final FeatureSupport locationSupport3 = (currentLocation == null) ? FeatureSupport.DEFAULT_INSTANCE : currentLocation;
                        // The location hint follows the same rule with its own supported flag,
                        // independent of the geometry result above.
                        final boolean locationEnabled = locationSupport3.supported && intValue != 0;
                        if (!builder7.b.y()) {
                            builder7.o();
                        }
                        final FeatureSupport locationSupport4 = (FeatureSupport)builder7.b;
                        locationSupport4.flags |= 0x2;
                        locationSupport4.enabled = locationEnabled;
                        final FeatureSupport locationSupport5 = (FeatureSupport)(ProtoMessage)builder7.m();
                        if (!locationHintBuilder.b.y()) {
                            locationHintBuilder.o();
                        }
                        final LocationHint locationHint3 = (LocationHint)locationHintBuilder.b;
                        locationSupport5.getClass();
                        // The location hint's support message is marked present by bit 0x2.
                        locationHint3.location = locationSupport5;
                        locationHint3.flags |= 0x2;
                        continue;
                    }
                    case 4: {
                        // Nonzero sets isActive, with presence bit 0x2 in bitField.
                        final boolean active = intValue != 0;
                        if (!builder3.b.y()) {
                            builder3.o();
                        }
                        final PlateRestrictionList plateRestrictionList6 = (PlateRestrictionList)builder3.b;
                        plateRestrictionList6.bitField |= 0x2;
                        plateRestrictionList6.isActive = active;
                        continue;
                    }
                    case 3: {
                        // Nonzero sets isEnabled, with presence bit 0x1 in bitField.
                        final boolean enabled = intValue != 0;
                        if (!builder3.b.y()) {
                            builder3.o();
                        }
                        final PlateRestrictionList plateRestrictionList7 = (PlateRestrictionList)builder3.b;
                        plateRestrictionList7.bitField |= 0x1;
                        plateRestrictionList7.isEnabled = enabled;
                        continue;
                    }
                    case 2: {
                        final RouteAvoidanceProto.AvoidanceType avoidanceType = RouteAvoidanceProto.AvoidanceType.JP_ETC2;
                        continue;
                    }
                    case 1: {
                        final RouteAvoidanceProto.AvoidanceType avoidanceType = RouteAvoidanceProto.AvoidanceType.JP_ETC;
                        continue;
                    }
                    case 0: {
                        final RouteAvoidanceProto.AvoidanceType avoidanceType = RouteAvoidanceProto.AvoidanceType.US_WA_GOOD_TO_GO;
                        continue;
                    }
                }
            }
        }
        TrafficReportProto trafficReportProto2;
        // Runs whether or not attributes was set, so every request carries a traffic report of
        // navigation type in its destination list.
        final TrafficReportProto trafficReportProto = trafficReportProto2 = ((PlateRestrictionList)builder3.b).origin;
        if (trafficReportProto == null) {
            trafficReportProto2 = TrafficReportProto.DEFAULT_INSTANCE;
        }
        final TrafficReportProto.Builder builder8 = (TrafficReportProto.Builder)TrafficReportProto.DEFAULT_INSTANCE.a(trafficReportProto2);
        final TrafficReportProto.ReportType navigationReportType = TrafficReportProto.ReportType.TRIP_TRAFFIC_REPORT_NAVIGATION;
        if (!builder8.b.y()) {
            builder8.o();
        }
        final TrafficReportProto trafficReportProto3 = (TrafficReportProto)builder8.b;
        trafficReportProto3.reportType = navigationReportType.number;
        // The navigation report type is recorded with presence bit 0x40.
        trafficReportProto3.flags |= 0x40;
        if (!builder8.b.y()) {
            builder8.o();
        }
        final TrafficReportProto trafficReportProto4 = (TrafficReportProto)builder8.b;
        // 0xFFFFFEFF clears bit 0x100, which goes with reportValue, and reportValue is zeroed as
        // well, removing any value taken from the request.
        trafficReportProto4.flags &= 0xFFFFFEFF;
        trafficReportProto4.reportValue = 0;
        final LatLng2 origin = this.origin;
        // Without an origin the report keeps whatever location it was read with.
        if (origin != null) {
            if (!builder8.b.y()) {
                builder8.o();
            }
            final TrafficReportProto trafficReportProto5 = (TrafficReportProto)builder8.b;
            origin.getClass();
            trafficReportProto5.flags |= 0x1;
            trafficReportProto5.location = origin;
        }
        if (!builder3.b.y()) {
            builder3.o();
        }
        final TrafficReportProto trafficReportProto6 = (TrafficReportProto)(ProtoMessage)builder8.m();
        trafficReportProto6.getClass();
        final PlateRestrictionList plateRestrictionList8 = (PlateRestrictionList)builder3.b;
        plateRestrictionList8.origin = trafficReportProto6;
        // Bit 0x200 of bitField marks the traffic report present in the destination list.
        plateRestrictionList8.bitField |= 0x200;
        if (!tripRequestBuilder.b.y()) {
            tripRequestBuilder.o();
        }
        final PlateRestrictionList plateRestrictionList9 = (PlateRestrictionList)(ProtoMessage)builder3.m();
        plateRestrictionList9.getClass();
        final RoutingProtos.TripRequest tripRequest10 = (RoutingProtos.TripRequest)tripRequestBuilder.b;
        tripRequest10.destination = plateRestrictionList9;
        // Written back in the order destination (bit 0x4), preferences (0x10), location hint
        // (0x8). These are the final values, so nothing after this point changes them.
        tripRequest10.requestId |= 0x4;
        if (!tripRequestBuilder.b.y()) {
            tripRequestBuilder.o();
        }
        final ToggleState toggleState4 = (ToggleState)(ProtoMessage)toggleStateBuilder.m();
        toggleState4.getClass();
        final RoutingProtos.TripRequest tripRequest11 = (RoutingProtos.TripRequest)tripRequestBuilder.b;
        // Holds the toggle from ordinal 13, or the request's prior preferences when that key is
        // absent.
        tripRequest11.preferences = toggleState4;
        tripRequest11.requestId |= 0x10;
        if (!tripRequestBuilder.b.y()) {
            tripRequestBuilder.o();
        }
        final LocationHint locationHint4 = (LocationHint)(ProtoMessage)locationHintBuilder.m();
        locationHint4.getClass();
        final RoutingProtos.TripRequest tripRequest12 = (RoutingProtos.TripRequest)tripRequestBuilder.b;
        // Holds the location support edits from ordinal 5, or the request's prior waypoint hint
        // when that key is absent.
        tripRequest12.waypoint = locationHint4;
        tripRequest12.requestId |= 0x8;
        // Returns the request assembled on this builder. A new build() call starts again from the
        // template.
        return (RoutingProtos.TripRequest)(ProtoMessage)tripRequestBuilder.m();
    }
}
