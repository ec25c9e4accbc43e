/*
 * Turns a NavigationPlan and a server RouteInfo into an immutable fetch result holding a status,
 * the raw response and a RouteList. create fills a fresh ResultBuilder through populate, and build
 * hands it to the constructor, which rejects a null status or null routes. populate resolves the
 * stops with buildTactileEntities, which puts the plan's origin into my-location queries. It then
 * builds the segment endpoints with buildSegments and per-stop data. Last, buildRoutes makes one
 * Route per response segment and keeps the selected index pointing at the same route after
 * unrenderable ones are dropped.
 */
package com.google.android.libraries.navigation.internal.route2;

import android.content.Context;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.base.Function;
import com.google.android.libraries.navigation.internal.settings2.Models;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.guidance2.IntervalHint;
import com.google.android.libraries.navigation.internal.guidance2.PlaceQuery;
import com.google.android.libraries.navigation.internal.guidance2.PlaceQuery.EntityType;
import com.google.android.libraries.navigation.internal.directionsproto.ResponseProtos.RouteStatus;
import com.google.android.libraries.navigation.internal.log.Logger2;
import com.google.android.libraries.navigation.internal.mapsproto.LatLngProto;
import com.google.android.libraries.navigation.internal.messages4.RouteRequestMode;
import com.google.android.libraries.navigation.internal.util.Logger;
import com.google.android.libraries.navigation.internal.routing4.Route;
import com.google.android.libraries.navigation.internal.routing4.RouteInfo;
import com.google.android.libraries.navigation.internal.routing4.RouteList;
import com.google.android.libraries.navigation.internal.routing4.RouteLocation;
import com.google.android.libraries.navigation.internal.routing4.Stop;
import com.google.android.libraries.navigation.internal.messages6.RoutingProtos.NavigationPlan;
import com.google.android.libraries.navigation.internal.messages6.RoutingProtos.TripInfo;
import com.google.android.libraries.navigation.internal.messages6.RoutingProtos.TripRequest;
import com.google.android.libraries.navigation.internal.stops.StopDataFactory;

import java.util.ArrayList;
import java.util.List;

/** The result of a route fetch. */
public class RouteResponse {

  private static final Logger2 logger = Logger2.forName("com/google/android/libraries/navigation/internal/uc/ab");

  /**
   * Defaults to SUCCESS in the builder, becomes NO_ROUTES_FOUND for a null response, and takes the
   * response's own status only when it has a duration.
   */
  public final RouteStatus status;

  /**
   * Stays RouteList.EMPTY whenever populate returns before the route-building step.
   */
  public final RouteList routes;
  /** The entire response. */
  public final RouteInfo response;

  /**
   * Reached only through ResultBuilder.build; status and routes must be non-null, while response
   * is null when no response was received.
   */
  RouteResponse(ResultBuilder builder) {
    this.status = Checks.checkNotNull(builder.status, "status");
    this.routes = Checks.checkNotNull(builder.routes, "routes");
    this.response = builder.response;
  }

  /**
   * Calls routeF for each segment index and keeps only non-null routes, so the selected index must
   * be shifted down once for every dropped route that came before it.
   */
  private static RouteList buildRoutes(RouteInfo response, Function<Integer, Route> routeF) {
    // A response without a distance has no selected route, marked by -1, which is clamped to 0 at
    // the end.
    int selectedIdx = response.hasDistance() ? response.getStepCount() : -1;
    // Keeps the original position fixed so the comparisons below are not thrown off by the
    // decrements to selectedIdx.
    final int requestedIdx = selectedIdx;

    int segmentsCount = response.getSegmentCount();
    List<Route> routes = new ArrayList<>();
    for (int idx = 0; idx < segmentsCount; idx++) {
      Route buildRoute = routeF.apply(idx);
      if (buildRoute != null) {
        routes.add(buildRoute);
      } else if (idx < requestedIdx) {
        selectedIdx--;
      } else if (idx == requestedIdx) {
        // The selected trip returned from the server is not renderable.
        Logger.reportMessage("Selected trip returned from the server is not renderable");
      }
    }

    return RouteList.fromIndexAndRoutes(
        selectedIdx < 0 ? 0 : selectedIdx, routes.toArray(new Route[0]));
  }

  /**
   * Always returns a result; failures are expressed through status and an empty route list rather
   * than by returning null.
   */
  public static RouteResponse create(NavigationPlan tactileRequest, long nowEpochMillis, RouteInfo response, Context context, boolean isTestMode, RouteRequestMode.RouteRequestModeValue mode) {
    ResultBuilder builder = new ResultBuilder();
    populate(tactileRequest, nowEpochMillis, response, context, isTestMode, mode, builder);
    return builder.build();
  }

  /**
   * Makes one Stop per PlaceQuery in the trip's step list, in order; a missing context, origin or
   * trip falls back to its default instance.
   */
  public static ImmutableList<Stop> buildTactileEntities(NavigationPlan mode, Context context) {
    // Keep track of the initial position in case we want to replace any MyLocation entities.
    Models.Metrics metrics = mode.context;
    if (metrics == null) {
      metrics = Models.Metrics.DEFAULT_INSTANCE;
    }
    Models.Dimensions dim = metrics.origin;
    if (dim == null) {
      dim = Models.Dimensions.DEFAULT_INSTANCE;
    }
    LatLng2 nullableMyLocationLatLngPoint = LatLng2.fromProto(dim);
    TripInfo tripInfo = mode.trip;
    if (tripInfo == null) {
      tripInfo = TripInfo.DEFAULT_INSTANCE;
    }
    ImmutableList.Builder<Stop> result = ImmutableList.builder();
    for (PlaceQuery lookup : tripInfo.stepList) {
      // The query's resultLimit number is read as the entity type; numbers with no matching type
      // are treated as the default type.
      EntityType lookupEntityTypeValue = EntityType.forNumber(lookup.resultLimit);
      if (lookupEntityTypeValue == null) {
        lookupEntityTypeValue = EntityType.ENTITY_TYPE_DEFAULT;
      }
      // Flag bit 4 is set together with the address below, so a my-location query that already has
      // it keeps its own position.
      if (lookupEntityTypeValue == EntityType.ENTITY_TYPE_MY_LOCATION
          && (lookup.flags & 4) == 0
          && nullableMyLocationLatLngPoint != null) {
        LatLngProto latLngPoint = nullableMyLocationLatLngPoint.toProto();
        // createBuilder starts from the current query, and copyOnWrite makes the builder's
        // instance writable before its fields are assigned directly.
        PlaceQuery.Builder builder = (PlaceQuery.Builder) PlaceQuery.DEFAULT_INSTANCE.createBuilder(lookup);
        if (!builder.instance.isMutable()) {
          builder.copyOnWrite();
        }
        PlaceQuery placeQuery = (PlaceQuery) builder.instance;
        // Dereferences latLngPoint so that a null value fails here with a NullPointerException
        // before it is stored.
        latLngPoint.getClass();
        placeQuery.address = latLngPoint;
        placeQuery.flags |= 4;
        lookup = builder.build();
      }
      result.add(Stop.fromPlaceQuery(lookup, context));
    }
    return result.build();
  }

  /**
   * Fills the builder step by step and may return early at several points, leaving the routes
   * empty and the status as it stood.
   */
  private static void populate(NavigationPlan tactileRequest, long nowEpochMillis, RouteInfo response, Context context, boolean isTestMode, RouteRequestMode.RouteRequestModeValue mode, ResultBuilder builder) {
    if (response == null) {
      builder.status = RouteStatus.NO_ROUTES_FOUND;
      return;
    }
    // Stored before any status check, so failed responses are still available to callers.
    builder.response = response;

    // Only a response with a duration sets the status; a non-success status ends population here,
    // and without a duration the status stays SUCCESS.
    if (response.hasDuration()) {
      builder.status = response.getStatus();

      if (!response.isSuccess()) {

        response.getStatus().name();
        return;
      }
    }


    ImmutableList<Stop> tactileEntities = buildTactileEntities(tactileRequest, context);
    // At least two stops are needed; with fewer, the result keeps its current status but holds no
    // routes.
    if (tactileEntities.size() < 2) {

      return;
    }
    RouteLocation[] segmentEndpoints = buildSegments(tactileRequest);
    TripInfo trip = tactileRequest.trip;
    TripInfo tripInfo = trip == null ? TripInfo.DEFAULT_INSTANCE : trip;
    ImmutableList.Builder stopSharedData = ImmutableList.builder();
    // Per-stop data is built only when the response has exactly one stop per trip step; otherwise
    // every route gets an empty list. Because there is one Stop per step, index i is always within
    // range for getStop.
    if (response.getStopCount() == tripInfo.stepList.size()) {
      for (int i = 0; i < tactileEntities.size(); i++) {
        stopSharedData.add(
            StopDataFactory.create(
                response.getDisplayName(),
                context,
                tactileEntities.get(i),
                response.getStop(i)));
      }
    }
    // Every segment index builds its Route from the same shared stop data, segment endpoints and
    // trip request, using the default request when the trip has none.
    builder.routes =
        buildRoutes(
            response,
            (Integer i) ->
            {
              return Route.build(
                  response,
                  nowEpochMillis,
                  0L,
                  i,
                  context,
                  mode,
                  stopSharedData.build(),
                  ImmutableList.copyOf(segmentEndpoints),
                  isTestMode,
                  tripInfo.request == null ? TripRequest.DEFAULT_INSTANCE : tripInfo.request);
            });
  }

  public final boolean isSuccess() {
    return status == RouteStatus.SUCCESS;
  }

  /**
   * Makes one RouteLocation per itinerary hint, from its window position (default if absent) and
   * its duration; an empty itinerary gives an empty array.
   */
  private static RouteLocation[] buildSegments(NavigationPlan tactileRequest) {
    TripInfo tripInfo = tactileRequest.trip;
    if (tripInfo == null) {
      tripInfo = TripInfo.DEFAULT_INSTANCE;
    }
    List<IntervalHint> itinerary = tripInfo.itinerary;

    RouteLocation[] segments = new RouteLocation[itinerary.size()];
    for (int i = 0; i < itinerary.size(); i++) {
      LatLngProto latLngPoint = itinerary.get(i).window;
      if (latLngPoint == null) {
        latLngPoint = LatLngProto.DEFAULT_INSTANCE;
      }
      segments[i] =
          RouteLocation.create(
              LatLng2.fromProto(latLngPoint),
              itinerary.get(i).duration);
    }
    return segments;
  }

  /**
   * Mutable holder filled by populate; its defaults mean a builder built without population yields
   * a successful result with no routes.
   */
  public static final class ResultBuilder {
    public RouteStatus status = RouteStatus.SUCCESS;

    public RouteList routes = RouteList.EMPTY;
    public RouteInfo response;

    public ResultBuilder() {}

    public final RouteResponse build() {
      return new RouteResponse(this);
    }
  }
}
