/*
 * Returns the trip request with avoidFerries cleared in its route options, or the same input
 * object when that flag is already off.
 */
package com.google.android.libraries.navigation.internal.db;

import com.google.android.libraries.navigation.internal.guidance2.RouteOptions;
import com.google.android.libraries.navigation.internal.style.GeneratedMessageLite;
import com.google.android.libraries.navigation.internal.messages6.RoutingProtos;

public final class RouteRequestUtil {

  public static RoutingProtos.TripRequest withTrafficDisabled(RoutingProtos.TripRequest tripRequest) {
    RouteOptions routeOptions = tripRequest.origin;
    // A null options message is read as the default instance for the check only, so nothing is
    // rewritten unless that default has avoidFerries set.
    if (routeOptions == null) {
      routeOptions = RouteOptions.defaultInstance;
    }
    if (routeOptions.avoidFerries) {
      // Builds from the existing options, then clears avoidFerries and ORs 2048 into flags on the
      // builder's mutable message.
      RouteOptions.Builder builderForType = (RouteOptions.Builder) RouteOptions.defaultInstance
          .createBuilder(routeOptions);
      if (!builderForType.instance.isMutable()) {
        builderForType.copyOnWriteInternal();
      }
      RouteOptions mutableOptions = (RouteOptions) builderForType.instance;
      mutableOptions.flags |= 2048;
      mutableOptions.avoidFerries = false;
      RoutingProtos.TripRequest.Builder builder = 
          (RoutingProtos.TripRequest.Builder) RoutingProtos.TripRequest.DEFAULT_INSTANCE
              .createBuilder(tripRequest);
      if (!builder.instance.isMutable()) {
        builder.copyOnWriteInternal();
      }
      RoutingProtos.TripRequest mutableRequest = (RoutingProtos.TripRequest) builder.instance;
      routeOptions = (RouteOptions) 
          ((GeneratedMessageLite) builderForType.build());
      // Dereferences the built options, so a null throws here instead of being stored.
      routeOptions.getClass();
      mutableRequest.origin = routeOptions;
      // ORs 1 into the request's flags alongside storing the new options.
      mutableRequest.flags |= 1;
      tripRequest = (RoutingProtos.TripRequest) 
          ((GeneratedMessageLite) builder.build());
    }
    return tripRequest;
  }
}
