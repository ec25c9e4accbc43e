package com.google.android.libraries.navigation.internal.routing7;

import com.google.android.libraries.navigation.internal.collect.ex_2;
import com.google.android.libraries.navigation.internal.directions.w_2;
import com.google.android.libraries.navigation.internal.routing4.ap_2;
import com.google.android.libraries.navigation.internal.routing4.bg_2;
import com.google.android.libraries.navigation.internal.el.n_2;
import com.google.android.libraries.navigation.internal.ta.a_2;

/**
 * Contains the logic to determine whether the user is travelling slowly or is near a point of the
 * current route.
 */
public final class SlowOrNearbyCheck {

  /** Set of vehicle modes where slow speed or nearness is considered. */
  private static final ex_2<w_2> vehicleModes =
      ex_2.a(w_2.DRIVE, w_2.TAXICAB, w_2.TWO_WHEELER);

  /**
   * Checks whether the user is travelling slowly or is near a point of the current route.
   *
   * @param userLocation The user location to be considered, may be null.
   * @param currentRouteState The current route state.
   * @return True if the user is travelling slowly or is nearby, false otherwise.
   */
  public static boolean isSlowOrNearby(n_2 userLocation, a_2 currentRouteState) {
    // A route whose mode is not DRIVE, TAXICAB or TWO_WHEELER returns false regardless of speed or
    // location.
    ap_2 route = currentRouteState.a;

    // Only the vehicle modes in the set are considered.
    if (!vehicleModes.contains(route.f_2)) {
      return false;
    }

    // The detour value is read before the speed test even though only the proximity test below
    // uses it.
    bg_2 currentRerouteDetourDistance = route.i();
    double currentSpeed = currentRouteState.h.a();
    // A speed below 60 counts as slow.
    if (currentSpeed < 60.0) {
      return true;
    }

    // With no location or no detour value the proximity test is skipped, so a fast user in a
    // listed mode gets false.
    if (userLocation != null && currentRerouteDetourDistance != null) {
      // The current location is within 250 of the route's point.
      if (userLocation.a(currentRerouteDetourDistance.c) < 250.0f) {
        return true;
      }
    }

    return false;
  }
}
