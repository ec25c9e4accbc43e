/*
 * Scores a callout placement 1 when the callout belongs to a different route than the route source
 * and its point is the end of the source geometry, and 0 otherwise. The geometry, candidate,
 * anchor and alignment arguments are ignored.
 */
package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.geo.mapcore.api.model.LatLngPoint;
import com.google.android.libraries.navigation.internal.legend.Decoration;
import com.google.android.libraries.navigation.internal.routing4.RouteSource;
import com.google.android.libraries.navigation.internal.pi.Geometry;
import com.google.android.libraries.navigation.internal.placement.PlacementCandidate;

/** Scores callouts based on whether they match the route. */
public final class RouteCalloutScorer implements CalloutScorer {
  private final DurationLabel calloutInfo;
  private final RouteSource routeState;

  public RouteCalloutScorer(DurationLabel calloutInfo, RouteSource routeState) {
    this.calloutInfo = calloutInfo;
    this.routeState = routeState;
  }

  @Override
  public final float score(
      Geometry geometry,
      PlacementCandidate candidate,
      IntPoint3 worldAnchor,
      Decoration.Alignment alignment) {
    // Callouts for the same route as the source score zero.
    if (calloutInfo.route.id == routeState.getRoute().id) {
      return 0.0f;
    }
    // A missing end point scores 0 instead of failing.
    final LatLngPoint leg0End = routeState.getGeometry().getEnd();
    if (leg0End == null) {
      return 0.0f;
    }
    // Example: a callout on another route whose point equals that end point scores 1.0, while one
    // anywhere else scores 0.0.
    return calloutInfo.point.equals(leg0End.getPoint()) ? 1.0f : 0.0f;
  }
}
