/*
 * Relays guidance events to the owner's tracer, stamping each one with the owner's clock
 * elapsedRealtime. It reads owner.tracerJni on every event instead of keeping its own copy, so
 * setting or clearing the tracer on the owner takes effect from the next event, and while the
 * tracer is null every event is dropped.
 */
package com.google.android.apps.gmm.location.navigation;

import com.google.android.libraries.navigation.internal.events3.NavigationRoute;
import com.google.android.libraries.navigation.internal.guidance6.ClockSource.GuidanceMode;
import com.google.android.libraries.navigation.internal.guidance6.ClockSource.GuidanceModeListener;
import com.google.android.libraries.navigation.internal.guidance6.RouteChangeType;
import com.google.android.libraries.navigation.internal.guidance6.RouteGuidanceListener;
import com.google.android.libraries.navigation.internal.guidance6.RouteTrafficListener;
import com.google.android.libraries.navigation.internal.guidance6.RerouteReason;
import com.google.android.libraries.navigation.internal.threading.NavigationThread;

final class SnappingTracerListener implements GuidanceModeListener, RouteGuidanceListener, RouteTrafficListener {
   private final SnappingTraceReporter owner;

   @Override
   public final void onModeChanged(GuidanceMode previousMode, GuidanceMode newMode) {
      // Checks that the call runs on the location dispatcher thread; the flag passed on is true
      // for every mode but OFF, so OFF yields false.
      NavigationThread.LOCATION_DISPATCHER.verifyOnThread(true);
      SnappingTracerJni tracerJni = this.owner.tracerJni;
      if(tracerJni != null) {
         tracerJni.traceGuidanceActive(!newMode.equals(GuidanceMode.OFF), this.owner.clock.elapsedRealtime());
      }
   }

   @Override
   public final void onStatusChanged(RerouteReason reason) {
      NavigationThread.LOCATION_DISPATCHER.verifyOnThread(true);
      SnappingTraceReporter owner = this.owner;
      SnappingTracerJni tracerJni = owner.tracerJni;
      if(tracerJni != null) {
         // Only OFF_ROUTE maps to true; every other reason reports false.
         tracerJni.traceOffRoute(reason == RerouteReason.OFF_ROUTE, owner.clock.elapsedRealtime());
      }
   }

   @Override
   public final void onReroute(NavigationRoute route, RouteChangeType changeType, boolean isSlowReroute) {
      // Only slow reroutes are traced; other reroutes return before the tracer is read.
      if(!isSlowReroute) {
         return;
      }
      SnappingTracerJni tracerJni = this.owner.tracerJni;
      if(tracerJni != null) {
         tracerJni.traceNewRoute(route.routeData.getMetadata().routeId, this.owner.clock.elapsedRealtime());
      }
   }

   SnappingTracerListener(SnappingTraceReporter owner) {
      this.owner = owner;
   }
}
