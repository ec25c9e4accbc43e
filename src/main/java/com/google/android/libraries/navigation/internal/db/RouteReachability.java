/*
 * Tests whether two routes run together after a given point, checking each route's origin
 * midpoints against the other route in turn.
 */
package com.google.android.libraries.navigation.internal.db;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.geo.mapcore.api.model.NearestPoint;
import com.google.android.libraries.navigation.internal.routing4.Origin;
import com.google.android.libraries.navigation.internal.routing4.Route;

public final class RouteReachability {

  /**
   * Short-circuits: the reverse direction is checked only when route1 passes against route2.
   */
  public static boolean isReachableBothWays(Route route1, Route route2, IntPoint3 ip) {
    if (isReachableOneWay(route1, route2, ip)) {
      return isReachableOneWay(route2, route1, ip);
    }
    return false;
  }

  // Every midpoint between consecutive origins at or after the point nearest to ip
  // must lie close to the other route.
  private static boolean isReachableOneWay(Route route1, Route route2, IntPoint3 ip) {
    // The search radius is 100 times unitsPerMeter at ip's latitude; with no match, nearestIndex
    // is -1.
    NearestPoint np = 
        route1.findNearest(ip, IntPoint3.unitsPerMeter(IntPoint3.latitudeOf(ip.value)) * 100.0d);
    int nearestIndex = np != null ? np.index : -1;
    Origin[] origins = route1.origins;
    // Walks origin pairs backwards from the end. With offsets 0, 40, 100 and nearestIndex 30, it
    // checks path index 70, then stops at 20. With fewer than two origins, the loop is skipped and
    // the result is true.
    for (int i = origins.length - 2; i >= 0; i--) {
      int k = (origins[i].offset + origins[i + 1].offset) / 2;
      if (k < nearestIndex) {
        break;
      }
      IntPoint3 point = (IntPoint3) route1.path.points().get(k);
      NearestPoint nearestPoint = route2.findNearest(point,
          IntPoint3.unitsPerMeter(IntPoint3.latitudeOf(point.value)) * 10.0d);
      if (nearestPoint == null) {
        return false;
      }
    }
    return true;
  }
}
