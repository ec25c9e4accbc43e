package com.google.android.libraries.navigation.internal.routing6;

import com.google.android.libraries.navigation.internal.messages6.RoutingProtos;
import com.google.android.libraries.navigation.internal.mapstate.MapDecorationState;
import com.google.android.libraries.navigation.internal.routing4.Stop;

import java.util.List;

/** Service that Plans Navigation Routes. */
public interface RoutePlanner {

   /** Starts the Route Planner service. */
   public void start();

   /** Request a route given a sequence of stops to visit, decorations and TripRequest. */
   void requestRoute(
      List<Stop> stops,
      List<MapDecorationState> decorations,
      RoutingProtos.TripRequest tripRequest,
      long routingRequestId,
      RouteResultListener resultListener,
      ProgressListener progressListener,
      CompletionListener completionListener);

   /** Cancels the request for the current route. */
   void cancel();
}
