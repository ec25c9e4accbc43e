package com.google.android.libraries.navigation.internal.routing6;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.messages6.RoutingProtos;
import com.google.android.libraries.navigation.internal.routing4.Stop;

import java.util.List;

/** Controller for the Route Planner in Navigation library. */
public interface NavigationController {
   /** Starts the Route Planner service. */
   void start();

   /** Request a route given a sequence of stops to visit. */
   CallbackFuture<RouteStatus> requestRoute(
      List<Stop> stops, RoutingProtos.TripRequest tripRequest, long routingRequestId, RouteRequestOptions options);

   /** Sets the camera to a position on the world. */
   public void setCamera(LatLng2 worldPoint);

   /** Sets the route request options. */
   public void setOptions(RouteRequestOptions options);

   /** Stops this service. */
   public void stop();

   /** Pauses this service. */
   void pause();

   /** Resumes this service. */
   void resume();

   /** Cancels the current route request. */
   void cancel();

   /**
    * Clears the state set previously.
    */
   public void reset();
}
