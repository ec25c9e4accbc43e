/*
 * Builds a named location for walking requests. fromRequest() reads the origin of a routing4
 * RouteStep's proto and returns a WalkWaypoint only when the travel mode is WALK and flags bit 8
 * is set; otherwise it returns null. The values are held by WalkWaypointImpl, created through the
 * private create().
 */
package com.google.android.libraries.navigation.internal.bikesharing;

import com.google.android.libraries.navigation.internal.acd.LocationInfo;
import com.google.android.libraries.navigation.internal.guidance2.RouteOrigin;
import com.google.android.libraries.navigation.internal.directions.TravelMode2;
import com.google.android.libraries.navigation.internal.routing4.RouteStep;
import com.google.android.libraries.navigation.internal.styling2.TransitSteps;

public abstract class WalkWaypoint {

  private static WalkWaypoint create(LocationInfo location, String name) {
    return new WalkWaypointImpl(location, name);
  }

  public abstract String getName();

  public abstract LocationInfo getLocation();

  /** Returns a waypoint for a walking request that carries a location, otherwise null. */
  public static WalkWaypoint fromRequest(RouteStep request) {
    RouteOrigin origin = request.proto.origin;
    if (origin == null) {
      origin = RouteOrigin.DEFAULT_INSTANCE;
    }
    // When forNumber gives null, DRIVE is used instead, so such a request returns null below
    // rather than failing.
    TravelMode2 travelMode = TravelMode2.forNumber(origin.travelMode);
    if (travelMode == null) {
      travelMode = TravelMode2.DRIVE;
    }
    if (travelMode != TravelMode2.WALK) {
      return null;
    }
    // Both tests must pass: a WALK origin with flags = 2, for example, still yields null.
    int flag = origin.flags & 8;
    if ((flag != 0 ? 1 : 0) == 0) {
      return null;
    }
    LocationInfo location = origin.location;
    if (location == null) {
      location = LocationInfo.DEFAULT_INSTANCE;
    }
    // The name is the first icon name that TransitSteps finds in the origin's steps.
    return create(location, TransitSteps.getFirstIconName(origin.steps));
  }
}
