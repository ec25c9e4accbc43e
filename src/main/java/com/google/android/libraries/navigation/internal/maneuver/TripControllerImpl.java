/*
 * Keeps one path controller per route origin and assembles a trip from them. The constructor
 * copies the route id into a trip builder and creates one IoUtils per origin index, or a single
 * one for index 0 when the route has no origins. getTrip asks each controller for its current path
 * and builds a trip from those paths in controller order. updateNavGuidanceState forwards each new
 * route state to every controller. Every step runs inside a tracing scope that try-with-resources
 * closes even when an exception is thrown.
 */
package com.google.android.libraries.navigation.internal.maneuver;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.routing4.NavRoute;
import com.google.android.libraries.navigation.internal.routing4.Origin;
import com.google.android.libraries.navigation.internal.jj.TraceScope;
import com.google.android.libraries.navigation.internal.jj.Tracing;
import com.google.android.libraries.navigation.internal.ss.PathController;
import com.google.android.libraries.navigation.internal.ss.TripController;
import com.google.android.libraries.navigation.internal.ss.TripSettings;
import com.google.android.libraries.navigation.internal.sv.RoutePath;
import com.google.android.libraries.navigation.internal.sv.Trip;
import com.google.android.libraries.navigation.internal.sv.TripBuilder;
import com.google.android.libraries.navigation.internal.ta.RouteState;

/** Implementation of {@link TripController}. */
final class TripControllerImpl implements TripController {
  /**
   * Reused across getTrip calls: the id is set once in the constructor, and only the paths are
   * replaced on each call.
   */
  private final TripBuilder tripBuilder = Trip.builder();
  private ImmutableList<PathController> pathControllers = ImmutableList.of();

  TripControllerImpl(RouteState routeState, TripSettings settings) {
    try (TraceScope scope = Tracing.begin("TripControllerImpl.ctor")) {
      NavRoute route = routeState.route;
      tripBuilder.setId(route.id);

      ImmutableList.Builder<PathController> pathControllersBuilder = ImmutableList.builder();
      Origin[] origins = route.getOrigins();
      if (origins.length > 0) {
        for (int i = 0; i < origins.length; i++) {
          try (TraceScope scope1 = Tracing.begin("TripControllerImpl.ctor-loop")) {
            // Index i ties each controller to the origin at the same position, so three origins
            // give indices 0, 1 and 2.
            pathControllersBuilder.add(new IoUtils(routeState, settings, i));
          }
        }
      } else {
        // Without origins, a single path controller is created for index 0.
        try (TraceScope scope1 = Tracing.begin("TripControllerImpl.ctor-loop")) {
          pathControllersBuilder.add(new IoUtils(routeState, settings, 0));
        }
      }
      this.pathControllers = pathControllersBuilder.build();
    }
  }

  @Override
  public Trip getTrip() {
    try (TraceScope scope = Tracing.begin("TripControllerImpl.getTrip")) {
      ImmutableList.Builder<RoutePath> paths = ImmutableList.builder();
      for (PathController pathController : pathControllers) {
        try (TraceScope scope1 = Tracing.begin("TripControllerImpl.getTrip-path")) {
          paths.add(pathController.getPath());
        }
      }
      return tripBuilder.setPaths(paths.build()).build();
    }
  }

  @Override
  public void updateNavGuidanceState(RouteState routeState) {
    try (TraceScope scope = Tracing.begin("TripControllerImpl.updateNavGuidanceState")) {
      // Controllers are updated in list order, and a throw from one stops later controllers from
      // receiving this state.
      for (PathController pathController : pathControllers) {
        pathController.update(routeState);
      }
    }
  }
}
