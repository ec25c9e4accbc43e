/*
 * Collects a location update, an elapsed time and a required NavigationPlan, which buildParams
 * packs into a RouteFetcherRequest with its last three arguments set to null. setMode rejects null
 * at once, and buildParams throws IllegalStateException if setMode was never called. The location
 * and time may remain null.
 */
package com.google.android.libraries.navigation.internal.route2;

import com.google.android.libraries.navigation.internal.location.LocationUpdate2;
import com.google.android.libraries.navigation.internal.messages6.RoutingProtos.NavigationPlan;

/**
 * A builder of {@link RouteFetcherRequest}.
 */
final class TactileRouteBuilder extends RerouteParamsBuilder {

  private LocationUpdate2 navState;
  private NavigationPlan tactileRequest;
  private Long timestamp;

  TactileRouteBuilder() {
  }

  @Override
  public final RerouteParamsBuilder setLocation(LocationUpdate2 navState) {
    this.navState = navState;
    return this;
  }

  @Override
  public final RerouteParamsBuilder setElapsedTime(Long elapsedTime) {
    this.timestamp = elapsedTime;
    return this;
  }

  @Override
  public final RerouteParamsBuilder setMode(NavigationPlan mode) {
    if (mode == null) {
      throw new NullPointerException("Null tactileRequest");
    }
    this.tactileRequest = mode;
    return this;
  }


  @Override
  final RouteFetcherRequestBase buildParams() {
    if (tactileRequest == null) {
      throw new IllegalStateException(
              "Missing required properties:" + " tactileRequest");
    }
    return new RouteFetcherRequest(navState, tactileRequest, timestamp, null, null, null);
  }
}
