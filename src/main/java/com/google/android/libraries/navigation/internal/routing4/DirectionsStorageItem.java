package com.google.android.libraries.navigation.internal.routing4;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.collect.dt_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.style.cj_2;
import com.google.android.libraries.navigation.internal.style.ct_2;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ImmutableSet;
import com.google.android.libraries.navigation.internal.directions.TravelMode2;
import com.google.android.libraries.navigation.internal.guidance2.RouteOptions2;
import com.google.android.libraries.navigation.internal.guidance2.RouteOrigin;
import com.google.android.libraries.navigation.internal.guidance2.RouteResponse;
import com.google.android.libraries.navigation.internal.messages6.NavMessages;
import com.google.android.libraries.navigation.internal.messages6.RoutingProtos;
import com.google.android.libraries.navigation.internal.serialization2.LazyProto;
import com.google.android.libraries.navigation.internal.telemetry22.Tracing;
import com.google.android.libraries.navigation.internal.telemetry22.TraceScope;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

/**
 * A serializable storage object that holds route data together with the waypoints and options it
 * was requested with.
 *
 * Use DirectionsStorageItemBuilder if you need to create a new object.
 */
public final class DirectionsStorageItem implements Serializable {

  public final ImmutableList<Stop> waypoints;
  private final TravelMode2 defaultTravelMode;

  /**
   * Built on first call to getRoutes and never persisted, so a deserialized item rebuilds its
   * routes from routeData.
   */
  private transient ImmutableList<Route> cachedRoutes;
  /**
   * Transient because writeObject and readObject move it by hand, after the default fields.
   */
  public transient RouteInfo routeData;
  public final long timestamp;
  private final long expiryTime;
  public final int selectedIndex;

  /** Whether the timestamp is also handed to the created routes as their creation timestamp. */
  public final boolean timestampEnabled;

  /**
   * An inferred uniform travel mode is returned only if it is in this set; otherwise getTravelMode
   * falls back to defaultTravelMode.
   */
  private static final ImmutableSet<TravelMode2> SUPPORTED_TRAVEL_MODES =
      ImmutableSet.a(
          TravelMode2.DRIVE,
          TravelMode2.BICYCLE,
          TravelMode2.WALK,
          TravelMode2.TRANSIT,
          TravelMode2.TAXI,
          TravelMode2.TWO_WHEELER,
          new TravelMode2[0]);

  private final LazyProto<RoutingProtos.NavigationPlan> routeAnnotations;
  private final LazyProto<NavMessages.RouteStep> routeLabels;
  private final LazyProto<RoutingProtos.TripRequest> routeOptions;

  /** Passed on to every route builder created from this item. */
  private final boolean compactView;

  private final ImmutableList<RouteLocation> alternates;

  DirectionsStorageItem(DirectionsStorageItemBuilder builder) {
    this.routeData = av_2.a(builder.routeData);
    this.defaultTravelMode = av_2.a(builder.travelMode);
    this.waypoints = ImmutableList.a(av_2.a(builder.waypoints));
    // A null list becomes an empty one, so route builders always receive a list.
    this.alternates =
        builder.alternates != null ? ImmutableList.a(builder.alternates) : ImmutableList.h();
    // Options and labels fall back to default instances, so getRouteOptions always has a value to
    // unwrap.
    this.routeOptions =
        builder.routeOptions == null
            ? LazyProto.wrap(RoutingProtos.TripRequest.DEFAULT_INSTANCE)
            : builder.routeOptions;
    this.routeLabels =
        builder.routeLabels == null
            ? LazyProto.wrap(NavMessages.RouteStep.DEFAULT_INSTANCE)
            : builder.routeLabels;
    this.timestamp = builder.timestamp;
    // Not defaulted like options and labels, so it may stay null; getRouteAnnotations checks for
    // that.
    this.routeAnnotations = builder.routeAnnotations;
    this.expiryTime = builder.expiryTime;
    this.selectedIndex = builder.selectedIndex;
    this.timestampEnabled = builder.timestampEnabled;
    this.compactView = builder.compactView;
  }

  /**
   * De-serializes directions after reading from the object stream. Will throw an
   * {@link IOException} if it can't be parsed.
   */
  private static RouteInfo readRouteData(InputStream is) throws IOException {
    RoutingProtos.Directions directions = ap_2.a(RoutingProtos.Directions.DEFAULT_INSTANCE, is);
    return new RouteInfo(directions);
  }

  /** Creates the route description for the given segment, or null if none can be built. */
  private final Route createRouteDescription(int segment, Context context) {
    av_2.a(segment >= 0);
    av_2.a(segment < this.routeData.getSegmentCount());
    if (this.routeData == null) {
      return null;
    }
    // When timestampEnabled is false, 0 is passed in place of the timestamp.
    long createdFromMyLocationTimestampMillis = this.timestampEnabled ? this.timestamp : 0;
    try (TraceScope trace = Tracing.begin("DirectionsStorageItem.createRouteDescription()")) {

      Route.Builder routeBuilder =
          Route.createBuilder(
                  this.routeData,
                  this.timestamp,
                  createdFromMyLocationTimestampMillis,
                  segment,
                  context,
                  null,
                  this.waypoints,
                  this.alternates,
                  false,
                  this.getRouteOptions());

      if (routeBuilder != null) {
        routeBuilder.compactView = this.compactView;
        return routeBuilder.build();
      }
      return null;
    }
  }

  private final void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    // Must read in the same order writeObject writes: default fields first, then the route data.
    in.defaultReadObject();
    routeData = readRouteData(in);
  }

  private final void writeObject(ObjectOutputStream out) throws IOException {
    out.defaultWriteObject();
    writeRouteData(out, routeData);
  }

  /** Returns the travel mode for this route. */
  public final TravelMode2 getTravelMode() {
    if (routeData != null) {
      RouteResponse.RouteSection section = routeData.getSelectedSegment();
      if (section != null) {
        RouteResponse.RouteSection.Bounds bounds = section.bounds;
        // When bit 0 of low is set (for example low = 3), high is read as the travel mode number.
        // A number unknown to TravelMode2 yields DRIVE.
        if (((bounds == null
                        ? RouteResponse.RouteSection.Bounds.DEFAULT_INSTANCE
                        : bounds)
                    .low
                & 1)
                != 0) {
          TravelMode2 mode =
              TravelMode2.forNumber(
                  (bounds == null ? RouteResponse.RouteSection.Bounds.DEFAULT_INSTANCE : bounds)
                      .high);
          return mode == null ? TravelMode2.DRIVE : mode;
        }
      }
    }
    // Otherwise the mode is inferred only under UNIFORM strategy. A missing or unknown strategy
    // counts as BLENDED and returns the default mode.
    RouteOptions2 origin = getRouteOptions().origin;
    RouteOptions2.Strategy strategy =
        RouteOptions2.Strategy.forNumber(
            (origin == null
                    ? RouteOptions2.DEFAULT_INSTANCE
                    : origin)
                .mode);
    if ((strategy == null ? RouteOptions2.Strategy.BLENDED : strategy)
        == RouteOptions2.Strategy.UNIFORM) {
      // This route has all of its legs calculated with the same mode, so we can infer the travel
      // mode for the route.
      TravelMode2 mode = getTravelModeAt(0);
      // Prefer TRANSIT over WALK.
      if (mode == TravelMode2.WALK) {
        // Starts at leg 1 because leg 0 is already known to be WALK. Legs WALK, TRANSIT, WALK give
        // TRANSIT.
        for (int i = 1; i < routeData.getSegmentCount(); i++) {
          if (getTravelModeAt(i) == TravelMode2.TRANSIT) {
            mode = TravelMode2.TRANSIT;
            break;
          }
        }
      }

      // Check for mode being explicitly one of our supported values.
      if (mode != null && SUPPORTED_TRAVEL_MODES.contains(mode)) {
        return mode;
      }
      // Reached when no leg mode is available or the mode is not supported.
      return defaultTravelMode;
    } else {
      // Per-leg mode routing; use the default travel mode.
      return defaultTravelMode;
    }
  }

  /** Returns the route options used to generate the route. */
  public final RoutingProtos.TripRequest getRouteOptions() {
    ap_2 defaultInstance = RoutingProtos.TripRequest.DEFAULT_INSTANCE;
    return (RoutingProtos.TripRequest)
        ((LazyProto) routeOptions)
            .get(
                (ct_2) defaultInstance.a(ap_2.g_2.g, null),
                (cj_2) defaultInstance);
  }

  /** Returns the route annotations, or null if none were set. */
  public final RoutingProtos.NavigationPlan getRouteAnnotations() {
    if (routeAnnotations == null) {
      return null;
    }
    ap_2 defaultInstance = RoutingProtos.NavigationPlan.DEFAULT_INSTANCE;
    return (RoutingProtos.NavigationPlan)
        ((LazyProto) routeAnnotations)
            .get(
                (ct_2) defaultInstance.a(ap_2.g_2.g, null),
                (cj_2) defaultInstance);
  }

  public final DirectionsStorageItemBuilder toBuilder() {
    return new DirectionsStorageItemBuilder(this);
  }

  /** Returns the Route for the given routeIndex if available. */
  public final Route getRoute(int routeIndex, Context context) {
    // Matches on routeIndex, not list position. Routes that failed to build are left out, so
    // positions can differ from indexes.
    Iterator route = this.getRoutes(context).iterator();

    Route candidate;
    do {
      if (!route.hasNext()) {
        return null;
      }

      candidate = (Route) route.next();
    } while (candidate.routeIndex != routeIndex);

    return candidate;
  }

  /**
   * Returns the travel mode for the leg starting at the given waypoint. Returns null if there is no
   * route data or no such leg.
   */
  private final TravelMode2 getTravelModeAt(int index) {
    // Indexes at or past the segment count yield null.
    if (routeData != null && index < routeData.getSegmentCount()) {
      RouteOrigin routeOrigin =
          routeData
              .getLeg(index)
              .proto
              .routeOrigin;
      TravelMode2 mode =
          TravelMode2.forNumber(
              (routeOrigin == null ? RouteOrigin.DEFAULT_INSTANCE : routeOrigin).mode);
      return mode == null ? TravelMode2.DRIVE : mode;
    }
    return null;
  }

  /** Creates the routes from the route data, caching the result. */
  public synchronized final List<Route> getRoutes(Context context) {
    if (this.cachedRoutes == null) {
      int count = this.routeData.getSegmentCount();
      dt_2 builder = ImmutableList.g();

      for (int i = 0; i < count; ++i) {
        Route route = this.createRouteDescription(i, context);
        // Null routes are dropped, so the list may be shorter than the segment count.
        if (route != null) {
          builder.a(route);
        }
      }

      this.cachedRoutes = (ImmutableList) builder.a();
    }

    return this.cachedRoutes;
  }

  /** Returns the last waypoint. */
  public final Stop getDestination() {
    // Requires at least two waypoints.
    return (Stop) this.waypoints.get(this.waypoints.size() - 1);
  }

  /** Writes the route data to the output stream. */
  private static void writeRouteData(OutputStream os, RouteInfo routeData)
      throws IOException {
      // Only routeSummary is written; readRouteData rebuilds a RouteInfo from the Directions
      // message read back.
      routeData.routeSummary.a(os);
  }

  /**
   * These static accessors let DirectionsStorageItemBuilder copy private fields in its copy
   * constructor.
   */
  static int selectedIndexOf(DirectionsStorageItem item) {
    return item.selectedIndex;
  }

  static long timestampOf(DirectionsStorageItem item) {
    return item.timestamp;
  }

  static long expiryTimeOf(DirectionsStorageItem item) {
    return item.expiryTime;
  }

  static RouteInfo routeDataOf(DirectionsStorageItem item) {
    return item.routeData;
  }

  static LazyProto routeLabelsOf(DirectionsStorageItem item) {
    return item.routeLabels;
  }

  static LazyProto routeAnnotationsOf(DirectionsStorageItem item) {
    return item.routeAnnotations;
  }

  static LazyProto routeOptionsOf(DirectionsStorageItem item) {
    return item.routeOptions;
  }

  static ImmutableList alternatesOf(DirectionsStorageItem item) {
    return item.alternates;
  }

  static ImmutableList waypointsOf(DirectionsStorageItem item) {
    return item.waypoints;
  }

  static TravelMode2 defaultTravelModeOf(DirectionsStorageItem item) {
    return item.defaultTravelMode;
  }

  static boolean compactViewOf(DirectionsStorageItem item) {
    return item.compactView;
  }

  static boolean timestampEnabledOf(DirectionsStorageItem item) {
    return item.timestampEnabled;
  }

  /** Returns whether more than two waypoints are set. */
  public final boolean hasIntermediateWaypoints() {
    // Two waypoints give false; three or more give true.
    return this.waypoints.size() > 2;
  }

  /**
   * Changing this value makes previously stored items fail to deserialize.
   */
  public static final long serialVersionUID = 451564227077576556L;
}
