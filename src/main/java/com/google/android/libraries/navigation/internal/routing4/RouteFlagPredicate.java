/*
 * Tests a route waypoint for bit 1 of its index field. The shared INSTANCE is built through the
 * int constructor, whose argument is ignored, and any argument that is not a waypoint fails the
 * cast.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.messages6.RoutingProtos;

public final class RouteFlagPredicate implements com.google.android.libraries.navigation.internal.aak.ax_2 {
   public static final RouteFlagPredicate INSTANCE = new RouteFlagPredicate(0);

   @Override
   public final boolean a(Object waypoint) {
      if ((((RoutingProtos.Route.RouteWaypoint)waypoint).index & 1) != 0) {
         return true;
      } else {
         return false;
      }
   }

   private RouteFlagPredicate() {
   }

   public RouteFlagPredicate(int unused) {
   }
}
