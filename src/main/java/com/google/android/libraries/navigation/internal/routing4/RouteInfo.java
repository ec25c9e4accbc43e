/*
 * Wraps a validated Directions message and exposes the Route inside it through many small
 * accessors. The constructor validates the message first, resolves the nested route through
 * default instances, and eagerly wraps each stop entry as a RouteLegs carrying the offline flag.
 * Polylines for path segments are decoded lazily and cached by index, and getPointFor and
 * getStopIndex use a leg's count field as that index only when bit 0x200 is set. Equality and
 * hashing use the identity of the wrapped Directions object.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.geo.mapcore.api.model.Polyline;
import com.google.android.libraries.navigation.internal.alerts.RouteAlert;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.guidance2.PlaceQueryParams;
import com.google.android.libraries.navigation.internal.guidance2.RerouteRequest;
import com.google.android.libraries.navigation.internal.guidance2.RouteResponse;
import com.google.android.libraries.navigation.internal.guidance2.TrafficRules;
import com.google.android.libraries.navigation.internal.guidance2.WaypointMatchResult;
import com.google.android.libraries.navigation.internal.messages6.RoutingProtos;

import java.util.List;
import java.util.UUID;

/**
 * Accessor for a {@link RoutingProtos.Directions} message and the route it contains.
 */
public final class RouteInfo {
  public final RoutingProtos.Directions directions;
  public final RoutingProtos.Route route;

  /**
   * One entry per element of route.stops, in the same order.
   */
  private final RouteLegs[] legs;
  public final String routeId;

  /**
   * A cache parallel to route.pathSegments; each slot stays null until getPoint decodes it.
   */
  private final Polyline[] points;

  public RouteInfo(final RoutingProtos.Directions directionsRequest) {
    this(directionsRequest, UUID.randomUUID().toString());
  }

  public RouteInfo(final RoutingProtos.Directions directionsRequest, String routeId) {
    // Runs before any field is read, so a null message, or one lacking the required flag bits,
    // throws here.
    directions = validateRequest(directionsRequest);
    RoutingProtos.RouteResult routeResult = directionsRequest.route;
    RoutingProtos.Route resultRoute =
        (routeResult == null ? RoutingProtos.RouteResult.DEFAULT_INSTANCE : routeResult).route;
    route = resultRoute == null ? RoutingProtos.Route.DEFAULT_INSTANCE : resultRoute;
    points = new Polyline[route.pathSegments.size()];
    List<TrafficRules> routeLegList = route.stops;
    legs = new RouteLegs[routeLegList.size()];
    for (int i = 0; i < legs.length; i++) {
      legs[i] = new RouteLegs(routeLegList.get(i), isOffline(directionsRequest));
    }
    // A null id gets a random UUID, the same fallback that the one-argument constructor uses.
    this.routeId = routeId == null ? UUID.randomUUID().toString() : routeId;
    buildLocationList(route);
  }

  public int getStopCount() {
    return this.route.legs.size();
  }

  private static ImmutableList<RouteAlert> buildLocationList(RoutingProtos.Route route) {
    // Converts each alert in route order with RouteAlert.fromProto into an immutable list.
    ImmutableList.Builder<RouteAlert> builder = ImmutableList.builder();
    for (int i = 0; i < route.alerts.size(); i++) {
      builder.add(RouteAlert.fromProto(route.alerts.get(i)));
    }
    return builder.build();
  }

  public static boolean isOffline(final RoutingProtos.Directions directionsRequest) {
    // Only the OFFLINE source counts as offline; any other status number gives false.
    return RoutingProtos.Directions.DirectionsSource.forNumber(directionsRequest.status)
        == RoutingProtos.Directions.DirectionsSource.OFFLINE;
  }

  public static RoutingProtos.Directions validateRequest(RoutingProtos.Directions uMessage) {
    Preconditions.checkNotNull(uMessage);
    // Requires bit 1 of version on the message and bit 1 of status on its RouteResult, which is
    // taken as the default instance when absent.
    Preconditions.checkState((uMessage.version & 1) != 0);
    RoutingProtos.RouteResult routeResult = uMessage.route;
    Preconditions.checkState(
        ((routeResult == null ? RoutingProtos.RouteResult.DEFAULT_INSTANCE : routeResult).status
                & 1)
            != 0);
    return uMessage;
  }

  private Polyline getPoint(int index) {
    // An index past the cache returns null, while a negative index throws.
    if (index >= this.points.length) {
      return null;
    }
    // Decodes on first use and then reuses the cached polyline for later calls.
    if (this.points[index] == null) {
      this.points[index] =
          Polyline.fromProto(this.route.pathSegments.get(index));
    }
    return this.points[index];
  }

  public int getStepCount() {
    return this.route.priority;
  }

  public int getStopIndex(RouteLegs leg) {
    TrafficRules trafficRules = leg.route;
    if (((trafficRules.bitField & 0x200) != 0 ? true : false)) {
      // Bit 0x200 gates the use of count; an index that is out of range falls back to 0, for
      // example count 5 with 3 segments.
      if (trafficRules.count >= this.route.pathSegments.size()) {
        return 0;
      }
      return this.route.pathSegments
              .get(trafficRules.count)
              .stopIndex;
    }
    return 0;
  }

  public RouteLegs getLeg(int legIndex) {
    // Out-of-range indexes return null instead of throwing, unlike getRouteNotice and getStop,
    // which throw through List.get.
    if (legIndex < 0 || this.legs.length <= legIndex) {
      return null;
    }
    return this.legs[legIndex];
  }

  public RouteResponse.StepList getRouteNotice(int noticeIndex) {
    return this.route.warnings.get(noticeIndex);
  }

  public RouteResponse.RouteSection getRouteDetail(int detailIndex) {
    return this.route.features.get(detailIndex);
  }

  public int getSelectedIndex() {
    // Returns the first stop whose selected flag is set, or -1 when none is.
    for (int i = 0; i < this.route.stops.size(); i++) {
      if (this.route.stops.get(i).selected) {
        return i;
      }
    }
    return -1;
  }

  public int getSegmentCount() {
    return this.route.stops.size();
  }

  public WaypointMatchResult getStop(int stopIndex) {
    return this.route.legs.get(stopIndex);
  }

  public int getWaypointCount() {
    return this.route.warnings.size();
  }

  public int getLegCount() {
    return this.route.segments.size();
  }

  public RoutingProtos.Route.Units getUnits() {
    RoutingProtos.Route.Units routeOptions = this.route.options;
    return routeOptions == null
        ? RoutingProtos.Route.Units
            .DEFAULT_INSTANCE
        : routeOptions;
  }

  public RoutingProtos.RouteResult getSourceInfo() {
    RoutingProtos.RouteResult connectionMetrics = this.directions.route;
    return connectionMetrics == null
        ? RoutingProtos.RouteResult.DEFAULT_INSTANCE
        : connectionMetrics;
  }

  public RouteResponse.RouteStatus getStatus() {
    // forNumber and SUCCESS are static, so reaching them through a null-typed expression does not
    // throw. An unrecognized rank maps to SUCCESS.
    RouteResponse.RouteStatus status = ((RouteResponse.RouteStatus) null).forNumber(this.route.rank);

    if (status == null) {
      return ((RouteResponse.RouteStatus) null).SUCCESS;
    } else {
      return status;
    }
  }

  public RouteResponse.RouteSection getSelectedSegment() {
    // Bit 0x400 of id gates whether mode is read as an index into features; a missing flag or a
    // bad index gives null.
    if ((this.route.id & 0x400) == 0) {
      return null;
    }
    int index = this.route.mode;
    if (index < 0 || index >= this.route.features.size()) {
      return null;
    }
    return this.route.features.get(index);
  }

  public Long getEpochMillis() {
    RoutingProtos.RouteSummary routeSummary = this.directions.summary;
    RoutingProtos.RouteSummary createInfo =
        routeSummary == null
            ? RoutingProtos.RouteSummary.DEFAULT_INSTANCE
            : routeSummary;
    return createInfo.timestampMillis;
  }

  public boolean hasEncodedPath() {
    RoutingProtos.RouteSummary routeSummary = this.directions.summary;
    RoutingProtos.RouteSummary createInfo =
        routeSummary == null
            ? RoutingProtos.RouteSummary.DEFAULT_INSTANCE
            : routeSummary;
    // Bit 2 of startIndex is read here and bit 4 by hasTimeZone, both on the summary or on its
    // default instance.
    return (createInfo.startIndex & 2) != 0;
  }

  public boolean hasDuration() {
    return (this.route.id & 8) != 0;
  }

  public boolean hasElevation() {
    return (this.route.id & 0x1000) != 0;
  }

  public boolean hasDistance() {
    return (this.route.id & 2) != 0;
  }

  public boolean hasTimeZone() {
    RoutingProtos.RouteSummary routeSummary = this.directions.summary;
    RoutingProtos.RouteSummary createInfo =
        routeSummary == null
            ? RoutingProtos.RouteSummary.DEFAULT_INSTANCE
            : routeSummary;
    return (createInfo.startIndex & 4) != 0;
  }

  public boolean hasTrafficData() {
    return (this.route.id & 0x10000) != 0;
  }

  public RerouteRequest getRouteMetadata() {
    RerouteRequest connection = this.route.connection;
    return connection == null ? RerouteRequest.DEFAULT_INSTANCE : connection;
  }

  public boolean isSuccess() {
    // Uses the same fallback as getStatus, so an unrecognized rank counts as success.
    RouteResponse.RouteStatus forNumber = ((RouteResponse.RouteStatus) null).forNumber(this.route.rank);
    return (forNumber == null ? ((RouteResponse.RouteStatus) null).SUCCESS : forNumber)
        == ((RouteResponse.RouteStatus) null).SUCCESS;
  }

  public String getServerId() {
    RoutingProtos.RouteSummary routeSummary = this.directions.summary;
    RoutingProtos.RouteSummary createInfo =
        routeSummary == null
            ? RoutingProtos.RouteSummary.DEFAULT_INSTANCE
            : routeSummary;
    return createInfo.label;
  }

  public String getDisplayName() {
    RoutingProtos.RouteResult connectionMetrics = this.directions.route;
    return (connectionMetrics == null
            ? RoutingProtos.RouteResult.DEFAULT_INSTANCE
            : connectionMetrics).title;
  }

  public List<PlaceQueryParams> getSteps() {
    return this.route.segments;
  }

  public byte[] getPayloadBytes() {
    // Serializes the route's unknown fields, the data the generated message kept without mapping
    // to named fields.
    return this.route.unknownFields.toByteArray();
  }

  public boolean isSummaryEnabled() {
    RoutingProtos.RouteResult connectionMetrics = this.directions.route;
    return ((connectionMetrics == null
                ? RoutingProtos.RouteResult.DEFAULT_INSTANCE
                : connectionMetrics)
            .status
        & 0x10) != 0;
  }

  @Override
  public int hashCode() {
    // Identity hashing matches equals, which compares references: two RouteInfo objects over the
    // same Directions object are equal even if their routeIds differ.
    return System.identityHashCode(this.directions);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof RouteInfo) {
      RouteInfo that = (RouteInfo) obj;
      return this.directions == that.directions;
    }
    return false;
  }

  public Polyline getPointFor(RouteLegs leg) {
    TrafficRules rules = leg.route;
    // Uses the same 0x200 gate as getStopIndex, but goes through the lazy cache, so an
    // out-of-range count yields null rather than 0.
    if ((rules.bitField & 0x200) != 0) {
      return getPoint(rules.count);
    }
    return null;
  }
}
