/*
 * Gathers the inputs for a DirectionsStorageItem in public fields and chaining setters, and
 * build() hands the builder to the item's constructor, which reads each field. The copy
 * constructor reads every field back from an existing item through its static accessors, so
 * toBuilder() followed by build() gives an item with the same values.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.directions.TravelMode2;
import com.google.android.libraries.navigation.internal.messages6.NavMessages;
import com.google.android.libraries.navigation.internal.messages6.RoutingProtos;
import com.google.android.libraries.navigation.internal.serialization2.LazyProto;

/** Builder for {@link DirectionsStorageItem}. */
public final class DirectionsStorageItemBuilder {
  public RouteInfo routeData;

  public TravelMode2 travelMode;
  /**
   * If left null, the item substitutes a wrapped default TripRequest, and routeLabels gets a
   * default RouteStep the same way.
   */
  public LazyProto<RoutingProtos.TripRequest> routeOptions;
  /**
   * Assigning this field directly skips the waypoint-count check that setWaypoints applies.
   */
  public ImmutableList<Stop> waypoints = ImmutableList.h();
  public long timestamp;
  public long expiryTime;
  public int selectedIndex;

  /**
   * When true, the item passes timestamp to each route as its created-from-my-location time; when
   * false it passes 0.
   */
  public boolean timestampEnabled = false;

  public boolean compactView = false;

  /**
   * A null list here becomes an empty list in the item.
   */
  public ImmutableList<RouteLocation> alternates = ImmutableList.h();

  public LazyProto<RoutingProtos.NavigationPlan> routeAnnotations;

  public LazyProto<NavMessages.RouteStep> routeLabels;

  public DirectionsStorageItemBuilder() {}

  public final DirectionsStorageItemBuilder setRouteLabels(NavMessages.RouteStep routeLabels) {
    this.routeLabels = LazyProto.wrap(routeLabels);
    return this;
  }

  public final DirectionsStorageItemBuilder setRouteAnnotations(
      RoutingProtos.NavigationPlan routeLabels) {
    this.routeAnnotations = LazyProto.wrapNullable(routeLabels);
    return this;
  }

  public final DirectionsStorageItemBuilder setRouteOptions(
      RoutingProtos.TripRequest routeOptions) {
    this.routeOptions = LazyProto.wrap(routeOptions);
    return this;
  }

  public final DirectionsStorageItemBuilder setWaypoints(Stop... waypoints) {
    // The varargs are copied into an immutable list and routed through the list overload so the
    // count check still runs.
    return this.setWaypoints(ImmutableList.b(waypoints));
  }

  public final DirectionsStorageItemBuilder setWaypoints(ImmutableList<Stop> waypoints) {
    WaypointLabels.checkWaypointCount(waypoints.size());
    this.waypoints = waypoints;
    return this;
  }

  /**
   * The item's cachedRoutes is not carried over, so an item built from this copy rebuilds its
   * routes on first getRoutes call.
   */
  public DirectionsStorageItemBuilder(DirectionsStorageItem routeStorage) {
    this.routeData = DirectionsStorageItem.routeDataOf(routeStorage);
    this.travelMode = DirectionsStorageItem.defaultTravelModeOf(routeStorage);
    this.waypoints = DirectionsStorageItem.waypointsOf(routeStorage);
    this.alternates = DirectionsStorageItem.alternatesOf(routeStorage);
    this.routeOptions = DirectionsStorageItem.routeOptionsOf(routeStorage);
    this.routeLabels = DirectionsStorageItem.routeLabelsOf(routeStorage);
    this.timestamp = DirectionsStorageItem.timestampOf(routeStorage);
    this.routeAnnotations = DirectionsStorageItem.routeAnnotationsOf(routeStorage);
    this.expiryTime = DirectionsStorageItem.expiryTimeOf(routeStorage);
    this.selectedIndex = DirectionsStorageItem.selectedIndexOf(routeStorage);
    this.timestampEnabled = DirectionsStorageItem.timestampEnabledOf(routeStorage);
    this.compactView = DirectionsStorageItem.compactViewOf(routeStorage);
  }

  /** If required data is missing or fails its checks, build will throw. */
  public final DirectionsStorageItem build() {
    return new DirectionsStorageItem(this);
  }
}
