package com.google.android.libraries.navigation.internal.routing5;

import com.google.android.libraries.navigation.internal.messages6.RoutingProtos;

/** Applies route-level options to a {@code TripRequest} builder. */
public interface RouteModifier {
  /** Returns the builder with route-level options applied. */
  RoutingProtos.TripRequest.Builder modify(RoutingProtos.TripRequest.Builder builder);
}
