/*
 * Persists the directions as changed during navigation, together with a flag recording whether the
 * waypoints changed. The route goes into a SavedDirectionsStore under
 * DIRECTIONS_AS_CHANGED_IN_NAVIGATION, the flag goes into Storage, and the last route saved or
 * loaded is kept in a static field. store writes all three, getDirections reads the cached route
 * or loads it and converts it back, and clear removes all three.
 */
package com.google.android.libraries.navigation.internal.stores;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.da.NavStateProtos;
import com.google.android.libraries.navigation.internal.persistence.Storage;
import com.google.android.libraries.navigation.internal.persistence.StorageKey;
import com.google.android.libraries.navigation.internal.results.RouteResult;
import com.google.android.libraries.navigation.internal.routing4.DirectionsStorageItem;
import com.google.android.libraries.navigation.internal.de.SavedDirectionsStore;
import com.google.android.libraries.navigation.internal.de.SavedDirectionsType;
import com.google.android.libraries.navigation.internal.de.SavedRouteConverter;
import com.google.android.libraries.navigation.internal.time.Clock;

import java.util.concurrent.Executor;

/** A library that wraps around {@link Storage} to manage Storage keys related to the Directions. */
public final class DirectionsStore {
  /**
   * Static, so it is shared by every DirectionsStore instance: a route stored or cleared through
   * one instance is seen by all the others.
   */
  private static NavStateProtos.NavEvent cachedRoute;

  private final Storage storage;
  private final Context context;
  private final SavedDirectionsStore routeCache;
  private final Clock clock;

  public DirectionsStore(
      Storage storage, Context context, Executor routeFetcherExecutor, Clock clock) {
    this.storage = Checks.checkNotNull(storage, "storage");
    this.context = context;
    this.routeCache =
        new SavedDirectionsStore(context, routeFetcherExecutor);
    this.clock = clock;
  }

  private NavStateProtos.NavEvent fetchRoute() {
    cachedRoute =
        routeCache.getDirections(SavedDirectionsType.DIRECTIONS_AS_CHANGED_IN_NAVIGATION);

    return cachedRoute;
  }

  public DirectionsStorageItem getDirections() {
    // When the cache is null, each call loads from the route cache again. If nothing is saved
    // there, the cache stays null and null is returned.
    NavStateProtos.NavEvent navEvent = cachedRoute != null ? cachedRoute : fetchRoute();
    return navEvent != null ? SavedRouteConverter.fromSavedRoute(navEvent, context) : null;
  }

  public void clear() {
    routeCache.clearDirections(SavedDirectionsType.DIRECTIONS_AS_CHANGED_IN_NAVIGATION);
    storage.remove(StorageKey.WAYPOINTS_CHANGED_IN_NAVIGATION);
    // Reset after both removals so that the next getDirections reloads from the route cache
    // instead of returning the cleared route.
    cachedRoute = null;
  }

  public boolean hasWaypointsChanged() {
    Boolean waypointsChanged = (Boolean) storage.get(StorageKey.WAYPOINTS_CHANGED_IN_NAVIGATION);
    // A missing key reads as false.
    return waypointsChanged != null && waypointsChanged;
  }

  public void store(
      DirectionsStorageItem directionsStorageItem,
      boolean waypointsChangedInNavigation,
      boolean isProjected) {
    // A null item leaves the saved route, the flag and the cache unchanged.
    if (directionsStorageItem == null) {
      return;
    }

    long savedTime = clock.currentTimeMillis();
    RouteResult route = RouteResult.from(directionsStorageItem);
    NavStateProtos.SessionInfo.DisplayType displayType =
        isProjected
            ? NavStateProtos.SessionInfo.DisplayType.PROJECTED
            : NavStateProtos.SessionInfo.DisplayType.PHONE;

    NavStateProtos.NavEvent navEvent =
        SavedRouteConverter.toSavedRoute(
            savedTime,
            route,
            directionsStorageItem,
            displayType,
            directionsStorageItem.selectedIndex,
            SavedDirectionsType.DIRECTIONS_AS_CHANGED_IN_NAVIGATION);

    // If conversion gives nothing, the route cache, the flag and the in-memory copy all keep their
    // previous values.
    if (navEvent == null) {
      return;
    }

    routeCache.setDirections(
        SavedDirectionsType.DIRECTIONS_AS_CHANGED_IN_NAVIGATION, navEvent);
    storage.put(
        StorageKey.WAYPOINTS_CHANGED_IN_NAVIGATION,
            Boolean.valueOf(waypointsChangedInNavigation));
    cachedRoute = navEvent;
  }
}
