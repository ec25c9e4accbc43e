/*
 * Builds a TripRequest from a travel mode, which defaults to DRIVE, and from stop and waypoint
 * lists, along with the name, segment, enabled and muted options it inherits. The chained setters
 * return this type through the self-typed generic.
 */
package com.google.android.libraries.navigation.internal.events3;

import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.directions.TravelMode2;

/** Builder for the {@code TripRequest} type */
public final class TripRequestBuilder extends EventConfigBuilder<TripRequestBuilder> {

  public TravelMode2 travelMode = TravelMode2.DRIVE;
  public eb_2<OpaqueToken> stops = eb_2.h();
  public eb_2<OpaqueToken> waypoints = eb_2.h();

  public final TripRequest build() {
    return new TripRequest(this);
  }
}
