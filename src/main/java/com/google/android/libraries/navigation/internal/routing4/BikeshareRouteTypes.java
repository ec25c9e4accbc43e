/*
 * Classifies a route leg as dockless bikesharing, docked bikesharing, or neither. getRouteType
 * first checks the vehicle's travel mode and returns NONE for anything but BIKESHARING. It then
 * tests the vehicle's traffic-option origin with isDocklessStation and its destination with
 * isDockedStation, and after that scans every step group of every path; the first match wins. Both
 * predicates are bit tests on proto flag fields plus RouteRequest.isValid, and null submessages
 * are replaced by DEFAULT_INSTANCE so no field read needs a null check.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.directions.TravelMode2;
import com.google.android.libraries.navigation.internal.guidance2.CueSummary;
import com.google.android.libraries.navigation.internal.guidance2.DirectionsRequest;
import com.google.android.libraries.navigation.internal.guidance2.NavCue;
import com.google.android.libraries.navigation.internal.guidance2.RouteEntry;
import com.google.android.libraries.navigation.internal.guidance2.RouteOptions;
import com.google.android.libraries.navigation.internal.guidance2.RouteOptions.RouteOption;
import com.google.android.libraries.navigation.internal.guidance2.RouteOrigin;
import com.google.android.libraries.navigation.internal.guidance2.TrafficRules;

/**
 * Utility methods to get the type of a bikeshare route.
 */
public final class BikeshareRouteTypes {

  /**
   * Returns the bikeshare type of the given route leg.
   *
   * @param leg the route leg.
   */
  public static BikeshareRouteType getRouteType(final RouteLegs leg) {
    TrafficRules route = leg.route;
    RouteOrigin vehicle = route.vehicle == null ? RouteOrigin.DEFAULT_INSTANCE : route.vehicle;
    TravelMode2 vehicleMode = TravelMode2.fromNumber(vehicle.mode);
    // A mode number that TravelMode2 does not recognize falls back to DRIVE, so such a leg ends up
    // as NONE just below.
    if (vehicleMode == null) {
      vehicleMode = TravelMode2.DRIVE;
    }

    if (vehicleMode != TravelMode2.BIKESHARING) {
      return BikeshareRouteType.NONE;
    }

    CueSummary trafficOptions =
        vehicle.trafficOptions == null ? CueSummary.DEFAULT_INSTANCE : vehicle.trafficOptions;
    DirectionsRequest routeRequest =
        trafficOptions.origin == null ? DirectionsRequest.DEFAULT_INSTANCE : trafficOptions.origin;
    // The dockless origin test runs before the docked destination test, so a leg that satisfies
    // both is reported as DOCKLESS_BIKESHARING.
    if (isDocklessStation(routeRequest)) {
      return BikeshareRouteType.DOCKLESS_BIKESHARING;
    }
    RouteOptions waypoint =
        trafficOptions.destination == null ? RouteOptions.DEFAULT_INSTANCE : trafficOptions.destination;
    if (isDockedStation(waypoint)) {
      return BikeshareRouteType.DOCKED_BIKESHARING;
    }

    // If the route request isn't useful, look through the route-path to find bikeshare stations.
    for (RouteData path : leg.paths) {
      // Paths are scanned in order, then the step groups of each path, and within a group dockless
      // is tested before docked; the first group that matches decides the result.
      for (RouteStep group : path.getStepGroups()) {
        if (isDocklessStation(group.getDirectionsRequest())) {
          return BikeshareRouteType.DOCKLESS_BIKESHARING;
        }
        if (isDockedStation(group.getRouteOptions())) {
          return BikeshareRouteType.DOCKED_BIKESHARING;
        }
      }
    }

    // if we are here, we didn't recognize any the route types.
    return BikeshareRouteType.NONE;
  }

  /**
   * True only when bit 1 of version is set, the entries pass RouteRequest.isValid, and both first
   * and second options carry bits 2 and 8; an absent submessage is tested as its default instance.
   */
  private static boolean isDockedStation(RouteOptions waypoint) {
    if ((waypoint.version & 1) != 0) {
      if (RouteRequest.isValid(
              waypoint.entries == null ? RouteEntry.DEFAULT_INSTANCE : waypoint.entries)
          && hasRequiredFlags(
              waypoint.first == null ? RouteOption.DEFAULT_INSTANCE : waypoint.first)
          && hasRequiredFlags(
              waypoint.second == null ? RouteOption.DEFAULT_INSTANCE : waypoint.second)) {
        return true;
      }
    }
    return false;
  }

  /**
   * Returns if the given route-request is a valid dockless bikeshare station.
   *
   * @param routeRequest the route-request to check.
   */
  public static boolean isDocklessStation(final DirectionsRequest routeRequest) {
    // All of bits 1, 2 and 8 of flags must be set, together with the destination and options
    // checks, and the conditions short-circuit left to right. Example: flags 0xB passes the bit
    // tests, while flags 3 fails because bit 8 is clear.
    if ((routeRequest.flags & 1) != 0
        && (routeRequest.flags & 2) != 0
        && hasBikeshareFlags(
            routeRequest.destination == null ? NavCue.DEFAULT_INSTANCE : routeRequest.destination)
        && (routeRequest.flags & 8) != 0
        && RouteRequest.isValid(
            routeRequest.options == null ? RouteEntry.DEFAULT_INSTANCE : routeRequest.options)) {
      return true;
    }
    return false;
  }

  private static boolean hasRequiredFlags(RouteOption option) {
    // Both bits must be present: code 10 (2|8) passes, while code 2 or code 8 alone fails.
    return (option.code & 2) != 0 && (option.code & 8) != 0;
  }

  public static boolean hasBikeshareFlags(NavCue waypoint) {
    // Example: bitField0 0x14 passes; 0x04 alone fails because bit 0x10 is clear.
    return (waypoint.bitField0 & 0x4) != 0 && (waypoint.bitField0 & 0x10) != 0;
  }
}
