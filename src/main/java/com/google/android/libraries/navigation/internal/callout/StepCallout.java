/*
 * Directions maneuver layout that hands its route, step and text to SearchResultBuilder and owns a
 * ResultRanker built from the bounds and the display step. It also defines which maneuver types
 * count as special.
 */
package com.google.android.libraries.navigation.internal.callout;

import android.graphics.Rect;

import com.google.android.libraries.navigation.internal.collect.ImmutableSet;
import com.google.android.libraries.navigation.internal.acd.ManeuverType;
import com.google.android.libraries.navigation.internal.routing4.Origin;
import com.google.android.libraries.navigation.internal.routing4.Route;
import com.google.android.libraries.navigation.internal.navstate2.NavState;

/** Callout shown for a directions maneuver step. */
public final class StepCallout extends SearchResultBuilder {
  /**
   * Membership is by exact maneuver type, so any type outside these three is not special.
   */
  private static final ImmutableSet<ManeuverType> SPECIAL_MANEUVERS =
      ImmutableSet.of(
          ManeuverType.TURN,
          ManeuverType.PEDESTRIAN_OVERPASS_UNDERPASS,
          ManeuverType.PEDESTRIAN_ACCESS_PATH);
  public final ResultRanker layout;
  public StepCallout(
      Route routeSteps,
      Origin step,
      Rect bounds,
      String text,
      String postText,
      NavState travelMode,
      Origin displayStep,
      boolean isDirectionsManeuver) {
    super(routeSteps, step, text, postText, travelMode, isDirectionsManeuver);
    // Built after the superclass constructor from the same route, using displayStep rather than
    // step.
    this.layout = ResultRanker.createDefault(bounds, routeSteps, displayStep);
  }

  public static boolean hasSpecialManeuver(Origin step) {
    return SPECIAL_MANEUVERS.contains(step.maneuverType);
  }
}
