/*
 * Declares a chainable builder for DocklessBikesharingResult, in which each setter returns a
 * StepBuilder and build() ends the chain. RouteConverter's convert() sets seven of the ten fields
 * on every conversion. It sets id, title and subtitle only when the matching bits in the request's
 * flags are set, so implementations must allow those three to stay unset.
 */
package com.google.android.libraries.navigation.internal.bikesharing;

import com.google.android.libraries.navigation.internal.collect.eb_2;
import com.google.android.libraries.navigation.internal.directions.TravelOptions;
import com.google.android.libraries.navigation.internal.routing4.RouteRequest;

/** Builder for a {@link DocklessBikesharingResult}. */
public abstract class StepBuilder {
  public abstract StepBuilder setTitle(String value);

  public abstract StepBuilder setOrigin(RouteRequest value);

  public abstract StepBuilder setRoute(BikesharingVehicle value);

  public abstract StepBuilder setSteps(eb_2<BikesharingVehicle> value);

  public abstract StepBuilder setTravelMode(TravelOptions value);

  public abstract StepBuilder setWaypoint(WalkWaypoint value);

  public abstract StepBuilder setLabel(String value);

  public abstract StepBuilder setUrl(String value);

  public abstract StepBuilder setId(String value);

  public abstract StepBuilder setSubtitle(String value);

  public abstract DocklessBikesharingResult build();
}
