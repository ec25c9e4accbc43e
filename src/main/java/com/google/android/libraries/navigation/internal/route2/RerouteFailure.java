package com.google.android.libraries.navigation.internal.route2;

import android.content.Context;

import com.google.android.libraries.navigation.internal.appservices.Photo;
import com.google.android.libraries.navigation.internal.directions2.DirectionsDataExchange;
import com.google.android.libraries.navigation.internal.messages4.RouteRequestMode.RouteRequestModeValue;
import com.google.android.libraries.navigation.internal.messages6.RoutingProtos;

/** Exception indicating that a reroute request has failed. */
public final class RerouteFailure extends Exception {

  /** The request mode derived from {@link #mode}, or {@code UNKNOWN} if there is none. */
  public final RouteRequestModeValue statusCode;

  /** The mode of the route request. */
  public final RoutingProtos.NavigationPlan mode;

  /** The time, in ms, the directions request was created. */
  public final long elapsedMillis;

  /** The caller's context. */
  public final Context context;

  /** The error that caused this failure. */
  public final Photo.Builder error;

  /** Whether the request had an uncertain starting point. */
  public final boolean offRoute;

  public RerouteFailure(DirectionsDataExchange.Request2 request, Context context, Photo.Builder error) {
    // No message or cause is set; every detail lives in the public fields.
    super();
    this.mode = request.getProto();
    this.elapsedMillis = request.getCreationTimeMillis();
    this.context = context;
    this.offRoute = request.hasUncertainFromPoint();
    // statusCode is never null, because toStatusCode maps a plan with no travel mode to UNKNOWN.
    this.statusCode = toStatusCode(request.getProto());
    this.error = error;
  }

  /**
   * Falls back to UNKNOWN when no travel mode can be derived from the plan, so readers of
   * statusCode need no null check.
   */
  private static RouteRequestModeValue toStatusCode(RoutingProtos.NavigationPlan navigationPlan) {
    RouteRequestModeValue code = DirectionsDataExchange.getTravelMode(navigationPlan);
    if (code == null) {
      return RouteRequestModeValue.UNKNOWN;
    }
    return code;
  }
}
