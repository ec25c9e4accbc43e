/*
 * Turns a current location plus a route, a list of stops or a route guider's progress into a
 * RouteResult request, solves it with RouteSolver into a NavigationPlan, and hands that plan
 * either to RouteEngine or, in computeRoute, to RouteRerouter together with the primary and
 * fallback request senders. The three public computeRouteFor* methods each call fetch on the
 * provider that RouteEngine prepares. Request assembly is shared: buildRequestBuilder fills the
 * origin, request context and stops, costModel builds the trip request, and every plan passes
 * through solveRoute. The three static TripSettings constants are built once at class
 * initialisation and differ only in request mode.
 */
package com.google.android.libraries.navigation.internal.route2;

import android.content.Context;

import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.abn.bb_2;
import com.google.android.libraries.navigation.internal.messages4.RouteRequestMode.RouteRequestModeValue;
import com.google.android.libraries.navigation.internal.session2.TemperaturePreferences;
import com.google.android.libraries.navigation.internal.guidance2.DistanceSettings;
import com.google.android.libraries.navigation.internal.guidance2.RouteOptions2.DistanceUnit;
import com.google.android.libraries.navigation.internal.directions.RequestContext;
import com.google.android.libraries.navigation.internal.directions.TravelMode2;
import com.google.android.libraries.navigation.internal.style.q_2;
import com.google.android.libraries.navigation.internal.messages6.EmptyEvent;
import com.google.android.libraries.navigation.internal.messages6.IconType;
import com.google.android.libraries.navigation.internal.messages6.RoutingProtos.NavigationPlan;
import com.google.android.libraries.navigation.internal.messages6.RoutingProtos.StepDetails;
import com.google.android.libraries.navigation.internal.messages6.RoutingProtos.TripRequest;
import com.google.android.libraries.navigation.internal.messages6.RoutingProtos.TripSettings;
import com.google.android.libraries.navigation.internal.routing4.RouteMerger;
import com.google.android.libraries.navigation.internal.routing4.Stop;
import com.google.android.libraries.navigation.internal.routing4.Route;
import com.google.android.libraries.navigation.internal.cx.RouteResult;
import com.google.android.libraries.navigation.internal.cx.RouteResult.RouteResultBuilder;
import com.google.android.libraries.navigation.internal.routing5.RouteCostModel;
import com.google.android.libraries.navigation.internal.routing5.RouteRequestBuilder;
import com.google.android.libraries.navigation.internal.routing5.FeatureKey;
import com.google.android.libraries.navigation.internal.el.LocationUpdate2;
import com.google.android.libraries.navigation.internal.offline.RequestParamsFactory;
import com.google.android.libraries.navigation.internal.directions4.RequestSender;
import com.google.android.libraries.navigation.internal.hv.ConfigHolder;
import com.google.android.libraries.navigation.internal.je.ClientSettings;
import com.google.android.libraries.navigation.internal.je.ConfigKeys;
import com.google.android.libraries.navigation.internal.jy.DistanceFormatter;
import com.google.android.libraries.navigation.internal.metrics2.TimerMetric;
import com.google.android.libraries.navigation.internal.recording.MetricsSession;
import com.google.android.libraries.navigation.internal.metrics.ProviderKeys;
import com.google.android.libraries.navigation.internal.aig.a_2;
import com.google.android.libraries.navigation.internal.locationupdate.RouteGuiderWrapper;
import com.google.android.libraries.navigation.internal.uu.RouteRerouter;
import com.google.android.libraries.navigation.internal.uu.RouteResponseHolder;
import com.google.android.libraries.navigation.internal.uw.RequestBuilder2;
import com.google.android.libraries.navigation.internal.directions.CostProfile;
import com.google.android.libraries.navigation.internal.directions2.RouteSolver;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

/**
 * Builds route requests from a location and a route, solves them and hands the result to the
 * route engine or the rerouter.
 */
public final class RouteFetcher {

  /**
   * Lookup for the TimerMetric estimators, read by key in routeFromSpec (REROUTE_* keys) and
   * routeFromDescriptor (TRIP_UPDATE_* keys).
   */
  private final MetricsSession serviceLocator;
  /**
   * Placed first in the request-sender list that computeRoute gives the rerouter;
   * fallbackDataProvider goes second.
   */
  private final a_2<RequestSender> primaryDataProvider;
  private final a_2<RequestSender> fallbackDataProvider;
  /**
   * Receives the solved plan in computeRoute, the only method here that uses it.
   */
  private final RouteRerouter responseFactory;
  /**
   * Turns solved plans into RouteResultProvider values in the three private route* methods.
   */
  private final RouteEngine routeEngine;
  /**
   * Source of the distance unit through DistanceFormatter on each request, and of the cache flag
   * once at construction.
   */
  private final ClientSettings configFlags;
  /**
   * Passed only to RequestParamsFactory.create when computeRoute builds its request parameters.
   */
  private final ConfigHolder timeSource;
  /**
   * Creates the RouteRequestBuilder behind every trip request, keyed by a trip request and a
   * travel mode.
   */
  private final RouteCostModel costModel;
  /**
   * Read from ROUTE_CACHE_ENABLED once in the constructor with default false, so a later change of
   * that setting does not reach this instance; it is forwarded as the last boolean argument of the
   * request builders.
   */
  private final boolean cacheEnabled;
  private final RouteSolver routeSolver;

  /**
   * Package-private and called by RouteFetcherFactory; cacheEnabled is the only field derived
   * here, and all others are stored as passed.
   */
  RouteFetcher(
      MetricsSession serviceLocator,
      a_2<RequestSender> primaryDataProvider,
      a_2<RequestSender> fallbackDataProvider,
      RouteRerouter responseFactory,
      RouteEngine routeEngine,
      ClientSettings configFlags,
      ConfigHolder timeSource,
      RouteCostModel costModel,
      RouteSolver routeSolver) {
    this.serviceLocator = serviceLocator;
    this.primaryDataProvider = primaryDataProvider;
    this.fallbackDataProvider = fallbackDataProvider;
    this.responseFactory = responseFactory;
    this.routeEngine = routeEngine;
    this.configFlags = configFlags;
    this.timeSource = timeSource; 
    this.costModel = costModel;
    this.cacheEnabled = configFlags.getBoolean(ConfigKeys.ROUTE_CACHE_ENABLED, false);
    this.routeSolver = routeSolver; 
  }

  /**
   * Assembles the shared request: origin location and context, the deduct flag and distance unit,
   * a trip request built by costModel, a navigation request context, and the stops, with the
   * current origin taking the place of the route's first stop. Example: if removeFlaggedSteps
   * leaves stops [A, B, C], the builder ends with [origin, B, C]; if it leaves only [A], just the
   * origin remains. The origin is dereferenced directly, so a null origin throws
   * NullPointerException here.
   */
  private RouteResultBuilder buildRequestBuilder(LocationUpdate2 origin,
                                                 Route route,
                                                 TripRequest tripRequest,
                                                 TemperaturePreferences temperaturePreferences,
                                                 boolean deduct,
                                                 DistanceUnit distanceUnit,
                                                 boolean recalculate) {
    Stop originStop = Stop.of(null, origin.getPosition());
    RouteResultBuilder builder = new RouteResultBuilder();
    builder.originLocation = RequestBuilder2.fromLocation(origin);
    builder.originContext = origin.getLocationContext();
    builder.deduct = deduct; 
    builder.distanceUnit = distanceUnit; 
    DistanceSettings distanceSettings = tripRequest.distanceSettings;
    // Falls back to the default DistanceSettings when the trip request has none; if the stored
    // number maps to no TravelMode2, forNumber gives null and MIXED is used instead.
    TravelMode2 travelMode = TravelMode2.forNumber(
        (distanceSettings == null ? DistanceSettings.DEFAULT_INSTANCE : distanceSettings).travelMode);
    builder.tripRequest = costModel.createBuilder(
        tripRequest, travelMode == null ? TravelMode2.MIXED : travelMode).build();
    builder.temperaturePreferences = temperaturePreferences;
    builder = builder.addStop(originStop);
    // Builds a RequestContext that marks the request as coming from the navigation client during
    // active navigation; each field is written together with its own bit in bitField (1 for
    // clientType, 2 for usageContext). routeFromWaypoints repeats these steps, so the two copies
    // need to stay in step.
    RequestContext.Builder reqCtx = (RequestContext.Builder) 
        RequestContext.DEFAULT_INSTANCE.o();
   
    if (!reqCtx.b.y()) {
      reqCtx.o();
    }
    RequestContext requestContext = (RequestContext) reqCtx.b;
    requestContext.clientType = RequestContext.ClientType.GMM_NAVIGATION_CLIENT.number;
    requestContext.bitField |= 1;
    if (!reqCtx.b.y()) {
      reqCtx.o();
    }
    requestContext = (RequestContext) reqCtx.b;
    requestContext.usageContext = RequestContext.Context2.ACTIVE_NAVIGATION.number;
    requestContext.bitField |= 2;
    builder.requestContext = (RequestContext) reqCtx.m();
    builder.recalculate = recalculate;
    // Flagged steps are dropped before the loop below, so index 1 refers to the first stop that
    // survives filtering, not to the route's original second stop.
    eb_2<Stop> stops = RouteMerger.removeFlaggedSteps(route.getStops());
    // Skip origin - already added above.
    for (int i = 1; i < stops.size(); ++i) {
      builder.addStop(stops.get(i));
    }
    return builder;
  }

  /**
   * Same inputs as buildRequestBuilder, built straight into a RouteResult; routeFromDescriptor is
   * its caller.
   */
  private RouteResult buildRoute(LocationUpdate2 origin,
                                 Route route,
                                 TripRequest tripRequest,
                                 TemperaturePreferences temperaturePreferences,
                                 boolean deduct,
                                 DistanceUnit distanceUnit,
                                 boolean recalculate) { 
    return buildRequestBuilder(origin, 
                               route, 
                               tripRequest, 
                               temperaturePreferences, 
                               deduct, 
                               distanceUnit,
                               recalculate).build();
  }

  /**
   * Solves a route from an explicit stop list: every given stop follows a new origin stop, with
   * none skipped, unlike buildRequestBuilder. A null origin is tolerated here and yields a stop
   * with a null position and a null origin context, which isInvalidLocation then reports as
   * invalid. isTraffic fills the deduct flag.
   */
  private RouteResultProvider routeFromWaypoints(LocationUpdate2 origin, 
                                                 eb_2<Stop> stops, 
                                                 TravelMode2 travelMode, 
                                                 TripRequest tripRequest, 
                                                 q_2 waypointLocation,
                                                 boolean isTraffic,
                                                 StepDetails stepDetails) {
    List<Stop> newStops = new ArrayList<>();
    newStops.add(Stop.of(null, origin == null ? null : origin.getPosition()));
    newStops.addAll(stops);
    RouteResultBuilder builder = new RouteResultBuilder();
    builder.originLocation = RequestBuilder2.fromLocation(origin);
    builder.originContext = origin == null ? null : origin.getLocationContext();
    builder.deduct = isTraffic;

    builder.distanceUnit = DistanceFormatter.getDistanceUnit(configFlags);
    // Same navigation request context as in buildRequestBuilder.
    RequestContext.Builder reqCtx = 
        (RequestContext.Builder) RequestContext.DEFAULT_INSTANCE.o();
    if (!reqCtx.b.y()) {
      reqCtx.o();
    }
    RequestContext requestContext = (RequestContext) reqCtx.b;
    requestContext.clientType = RequestContext.ClientType.GMM_NAVIGATION_CLIENT.number;
    requestContext.bitField |= 1;
    if (!reqCtx.b.y()) {
      reqCtx.o();
    }
    requestContext = (RequestContext) reqCtx.b;
    requestContext.usageContext = RequestContext.Context2.ACTIVE_NAVIGATION.number;
    requestContext.bitField |= 2;
    builder.requestContext = (RequestContext) reqCtx.m();
    
    // The caller's travelMode is used as given, with no MIXED fallback, and waypointLocation
    // becomes the builder's location.
    RouteRequestBuilder routeRequestBuilder = 
        costModel.createBuilder(tripRequest, travelMode);
    routeRequestBuilder.location = waypointLocation;
    builder.tripRequest = routeRequestBuilder.build();

    for (Stop ps : newStops) {
      builder.addStop(ps);
    }
    // No TripSettings are passed, so the solver gets null for them.
    NavigationPlan route = solveRoute(builder.build(), 
                                      /* tripSettings= */ null, 
                                      stepDetails);
    // prepare gets no origin or estimators here; create receives true where routeFromSpec passes
    // activeRerouteRequest, and false as its last argument, as routeFromSpec does.
    return this.routeEngine.prepare(null, null, null)
        .create(route, 
                isInvalidLocation(origin), 
                true,
                false);
  }  
  
  /**
   * Builds the request for buildRouteProto with no temperature preferences; deductStartedStop
   * becomes the deduct flag and activeRerouteRequest the recalculate flag of buildRequestBuilder.
   */
  private RouteResult buildRouteAtIndex(LocationUpdate2 origin,
                                        Route route,
                                        int startDescriptor,
                                        TripRequest tripRequest,
                                        boolean deductStartedStop,
                                        DistanceUnit distanceUnit,
                                        boolean activeRerouteRequest) {    
    RouteResultBuilder builder = buildRequestBuilder(origin,
                                                     route,
                                                     tripRequest,
                                                     /* temperaturePreferences= */ null,
                                                     deductStartedStop,
                                                     distanceUnit,
                                                     activeRerouteRequest);
    route.legs.size();
    return builder.build();
  }

  /**
   * Solves a plan from the old route with split value -1 and no travel mode, toll preferences or
   * step details. It then hands the plan to the rerouter along with the old route's route and
   * session tokens, the plan's stops as an array, and the invalid-location check of the origin,
   * and returns whatever the rerouter returns.
   */
  public final bb_2<RouteResponseHolder> computeRoute(LocationUpdate2 origin,
                                                      Route oldRoute,
                                                      EmptyEvent routeDataRequest,
                                                      Context context,        
                                                      q_2 termsReportedStart,
                                                      q_2 termsReportedEnd) {
    NavigationPlan route =
        buildRouteProto(origin, 
                        oldRoute, 
                        -1, 
                        termsReportedStart, 
                        termsReportedEnd,
                        /* prioritizeIntermediates= */ false,
                        /* travelMode= */ null,
                        /* tollPreferences= */ null,
                        /* stepDetails= */ null);

    // The primary sender comes before the fallback in this list; swapping the arguments swaps
    // their order for the rerouter.
    eb_2<RequestSender> requestSender =
        eb_2.a(primaryDataProvider.a(), fallbackDataProvider.a());

    // RequestParamsFactory gets the time source and origin, with its two remaining arguments null.
    return
        responseFactory.reroute(
            routeDataRequest, requestSender,
            RequestParamsFactory.create(timeSource, origin, null, null), route, oldRoute.routeToken,
            oldRoute.sessionToken, RouteResponse.create(route, context).toArray(new Stop[0]),
            isInvalidLocation(origin));
  }

  /**
   * Solves a plan from an existing route through buildRouteProto and prepares it with the origin
   * and the estimators stored under the REROUTE_* keys. Each stored value is cast to TimerMetric,
   * so a value of another type fails with ClassCastException.
   */
  private RouteResultProvider routeFromSpec(LocationUpdate2 origin,
                                            Route oldRoute,
                                            int splitDescriptor,
                                            q_2 termsReportedStart,
                                            q_2 termsReportedEnd,
                                            boolean prioritizeIntermediates,
                                            boolean activeRerouteRequest,
                                            TravelMode2 travelMode,
                                            EnumMap<FeatureKey, Integer> tollPreferences,
                                            StepDetails stepDetails) {

    NavigationPlan route = buildRouteProto(origin, 
                                           oldRoute, 
                                           splitDescriptor, 
                                           termsReportedStart, 
                                           termsReportedEnd,
                                           prioritizeIntermediates,
                                           travelMode,
                                           tollPreferences,
                                           stepDetails);

    return this.routeEngine.prepare(
        origin,
        ((TimerMetric) serviceLocator.get(ProviderKeys.REROUTE_INSTANCE_ESTIMATOR)).get(),
        ((TimerMetric) this.serviceLocator.get(ProviderKeys.REROUTE_SPEED_ESTIMATOR)).get())
        .create(
            route, 
            isInvalidLocation(origin), 
            activeRerouteRequest, 
            false);
  }

  /**
   * Solves a trip update from a route guider's current state: the guider's route supplies the trip
   * request and travel mode, and its progress supplies the time factor. The caller supplies the
   * cost profile, trip settings and step details. The plan is prepared with no origin and the
   * estimators stored under the TRIP_UPDATE_* keys.
   */
  private RouteResultProvider routeFromDescriptor(RouteGuiderWrapper routeGuider,
                                                  LocationUpdate2 origin,
                                                  q_2 waypointLocation,
                                                  boolean activeRerouteRequest,
                                                  TripSettings tripSettings, 
                                                  StepDetails stepDetails,
                                                  CostProfile costRequest, 
                                                  TemperaturePreferences destinationLocation,
                                                  boolean isTrip) {
    Route routeRequest = routeGuider.route;
    double speed = routeGuider.progress.getValue();
    // Example: progress 120 and progressOffset 20 give a time factor of 100.
    double timeFactor = speed - routeRequest.progressOffset;
    // -1 when the guider has no current step.
    double timeFactorOrFallback = routeGuider.getCurrentStep() == null ? -1 : timeFactor;

    RouteRequestBuilder routeRequestBuilder = costModel.createBuilder(
                                                  routeRequest.tripRequest, routeRequest.travelMode);
    routeRequestBuilder.location = waypointLocation;
    RouteRequestBuilder configuredBuilder = 
        routeRequestBuilder.withProgress(routeRequest.progressState, timeFactorOrFallback);
    configuredBuilder.costProfile = costRequest;
    // destinationLocation fills buildRoute's temperaturePreferences slot, activeRerouteRequest its
    // deduct slot and cacheEnabled its recalculate slot.
    NavigationPlan route = 
        solveRoute(buildRoute(origin, 
                              routeRequest, 
                              configuredBuilder.build(), 
                              destinationLocation, 
                              activeRerouteRequest,
                              DistanceFormatter.getDistanceUnit(configFlags),
                              cacheEnabled),
                   tripSettings,
                   stepDetails);

    // create gets false as the invalid-location flag whatever the origin, the caller's isTrip, and
    // true as its last flag.
    return routeEngine.prepare(
        null,
        ((TimerMetric) serviceLocator.get(ProviderKeys.TRIP_UPDATE_INSTANCE_ESTIMATOR)).get(),
        ((TimerMetric) serviceLocator.get(ProviderKeys.TRIP_UPDATE_SPEED_ESTIMATOR)).get())
        .create(route, 
                false,
                isTrip,
                true);
  }
 
  /**
   * Public entry for explicit stop lists; isTrip is passed on as isTraffic, so it controls the
   * deduct flag.
   */
  public final bb_2<RouteResponse> computeRouteForWaypoints(LocationUpdate2 origin, 
                                                           eb_2<Stop> stops,
                                                           TravelMode2 travelMode,
                                                           TripRequest tripRequest,
                                                           q_2 waypointLocation,
                                                           boolean isTrip, 
                                                           StepDetails stepDetails) {
    return routeFromWaypoints(origin, 
                              stops, 
                              travelMode, 
                              tripRequest, 
                              waypointLocation, 
                              isTrip, 
                              stepDetails).fetch();
  }
  
  /**
   * Public entry that fetches the provider routeFromSpec prepares; every argument passes through
   * unchanged.
   */
  public final bb_2<RouteResponse> computeRouteForSpec(LocationUpdate2 origin, 
                                                      Route route,
                                                      int splitDescriptor, 
                                                      q_2 termsReportedStart,
                                                      q_2 termsReportedEnd,
                                                      boolean prioritizeIntermediates,
                                                      boolean activeRerouteRequest,
                                                      TravelMode2 travelMode,
                                                      EnumMap<FeatureKey, Integer> tollPreferences,
                                                      StepDetails stepDetails) {
    return routeFromSpec(origin, 
                         route,
                         splitDescriptor, 
                         termsReportedStart,
                         termsReportedEnd,
                         prioritizeIntermediates,
                         activeRerouteRequest,
                         travelMode,
                         tollPreferences,
                         stepDetails).fetch();
  }


  /**
   * Public entry for guider-driven trip updates; it fetches the provider built by
   * routeFromDescriptor.
   */
  public final bb_2<RouteResponse> computeRouteForDescriptor(RouteGuiderWrapper routeGuide,
                                                            LocationUpdate2 origin,
                                                            q_2 waypointLocation,
                                                            boolean activeRerouteRequest,
                                                            TripSettings tripSettings, 
                                                            StepDetails stepDetails,
                                                            CostProfile costRequest, 
                                                            TemperaturePreferences destinationLocation,
                                                            boolean isTrip) {
    return routeFromDescriptor(routeGuide, 
                               origin,
                               waypointLocation,
                               activeRerouteRequest,
                               tripSettings,
                               stepDetails,
                               costRequest,
                               destinationLocation,
                               isTrip).fetch();
  }

  /**
   * Shared by computeRoute and routeFromSpec: it starts a builder from the route's own trip
   * request and travel mode, overrides start, location, travel mode and toll preferences with the
   * caller's values, and solves with the reroute TripSettings. Travel mode and toll preferences
   * are assigned as given, so the nulls passed by computeRoute are stored as null.
   */
  private NavigationPlan buildRouteProto(LocationUpdate2 origin, 
                                         Route route, 
                                         int splitDescriptor, 
                                         q_2 termsReportedStart,
                                         q_2 termsReportedEnd, 
                                         boolean prioritizeIntermediates, 
                                         TravelMode2 travelMode,
                                         EnumMap<FeatureKey, Integer> tollPreferences,
                                         StepDetails stepDetails) {
    RouteRequestBuilder lastBuilder = 
        costModel.createBuilder(route.tripRequest, route.travelMode).withStart(termsReportedStart);
    
    lastBuilder.location = termsReportedEnd;
    lastBuilder.travelMode = travelMode;
    lastBuilder.tollPreferences = tollPreferences;

    // prioritizeIntermediates reaches the deduct flag and cacheEnabled the recalculate flag
    // through buildRouteAtIndex.
    return solveRoute(buildRouteAtIndex(origin, 
                                        route, 
                                        splitDescriptor, 
                                        lastBuilder.build(), 
                                        prioritizeIntermediates, 
                                        DistanceFormatter.getDistanceUnit(configFlags), 
                                        cacheEnabled), 
                                        rerouteRequest,
                                        stepDetails);
  }

  /**
   * Every plan in this class is solved here: SVG_INCIDENT_LIGHT is the only icon type passed, and
   * both trailing solver flags are false. tripSettings may be null, as routeFromWaypoints passes
   * it.
   */
  private NavigationPlan solveRoute(RouteResult routeResult, 
                                    TripSettings tripSettings, StepDetails stepDetails) {
    eb_2<IconType> preferredIcons = 
        eb_2.a(IconType.SVG_INCIDENT_LIGHT);
    RouteSolver solver = routeSolver;
    eb_2.h();
    NavigationPlan plan = 
        solver.solve(routeResult, 
                     tripSettings, 
                     preferredIcons, 
                     stepDetails, 
                     false, 
                     false);
    return plan;
  }

  /**
   * A null update is invalid, and an on-route update is valid at any accuracy. An off-route update
   * is invalid when it has no accuracy or an accuracy above 50. Example: off route with accuracy
   * 60 gives true, while 50 or 30 gives false.
   */
  static boolean isInvalidLocation(LocationUpdate2 update) {
    return update == null
        || (!update.getState().onRoute && (!update.hasAccuracy() || update.accuracy > 50));
  }

  /**
   * Request mode REROUTE_AND_ALTERNATES_FROM_NEW_LOCATION; buildRouteProto solves every plan with
   * it.
   */
  private static final TripSettings rerouteRequest;

  static {
    // Static initialisers run once, in textual order, when the class is initialised, so all three
    // constants are set before any instance can use them.
    TripSettings.TripSettingsBuilder tripSettingsBuilder = 
        (TripSettings.TripSettingsBuilder) 
            TripSettings.DEFAULT_INSTANCE.o();
    // Make the builder's message writable before setting fields on it.
    if (!tripSettingsBuilder.b.y()) {
      tripSettingsBuilder.o();
    }
    TripSettings settings = (TripSettings) tripSettingsBuilder.b;
    // The request mode is written together with bit 1 of bitField; the two constants below repeat
    // this step with their own mode.
    settings.requestMode = RouteRequestModeValue.REROUTE_AND_ALTERNATES_FROM_NEW_LOCATION.number;
    settings.bitField |= 1;
    rerouteRequest = (TripSettings) tripSettingsBuilder.m();
  }
  
  /**
   * Same construction as rerouteRequest, with request mode TRIP_UPDATE_AND_ALTERNATES.
   */
  public static final TripSettings tripUpdateRequest;

  static {
    TripSettings.TripSettingsBuilder tripSettingsBuilder = 
        (TripSettings.TripSettingsBuilder) 
            TripSettings.DEFAULT_INSTANCE.o();
    if (!tripSettingsBuilder.b.y()) {
      tripSettingsBuilder.o();
    }
    TripSettings settings = (TripSettings) tripSettingsBuilder.b;
    settings.requestMode = RouteRequestModeValue.TRIP_UPDATE_AND_ALTERNATES.number;
    settings.bitField |= 1;
    tripUpdateRequest = (TripSettings) tripSettingsBuilder.m();
  }
  
  /**
   * Built like tripUpdateRequest, with request mode OFFLINE_TRIP_UPDATE_AND_ALTERNATES.
   */
  public static final TripSettings offlineTripUpdateRequest;

  static {
    TripSettings.TripSettingsBuilder tripSettingsBuilder = 
        (TripSettings.TripSettingsBuilder) 
            TripSettings.DEFAULT_INSTANCE.o();
    if (!tripSettingsBuilder.b.y()) {
      tripSettingsBuilder.o();
    }
    TripSettings settings = (TripSettings) tripSettingsBuilder.b;
    settings.requestMode = RouteRequestModeValue.OFFLINE_TRIP_UPDATE_AND_ALTERNATES.number;
    settings.bitField |= 1;
    offlineTripUpdateRequest = (TripSettings) tripSettingsBuilder.m();
  }
}
