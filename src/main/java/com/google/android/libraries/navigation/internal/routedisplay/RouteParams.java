/*
 * Immutable holder of one route's description: its output, view state, origin polyline, stop ids
 * and a transit flag. RouteEventHandler reads the route, origin and flag.
 */
package com.google.android.libraries.navigation.internal.routedisplay;

import com.google.android.libraries.geo.mapcore.api.model.Polyline;
import com.google.android.libraries.navigation.internal.camera4.ViewState;
import com.google.android.libraries.navigation.internal.collect.ImmutableSet;
import com.google.android.libraries.navigation.internal.guidance2.AudioOutput;

/** Contains the parameters describing a route. */
final class RouteParams {
  public final ViewState travelMode;
  public final ImmutableSet<Long> stopIds;
  public final AudioOutput route;
  public final Polyline origin;
  /**
   * Chooses between the incident-relevance branch and the indoor-feature branch in
   * RouteEventHandler.
   */
  public final boolean transit;

  public RouteParams(
      AudioOutput route, ViewState travelMode, Polyline origin, ImmutableSet<Long> stopIds,
      boolean transit) {
    this.route = route;
    this.travelMode = travelMode;
    this.origin = origin;
    this.stopIds = stopIds;
    this.transit = transit;
  }
}
