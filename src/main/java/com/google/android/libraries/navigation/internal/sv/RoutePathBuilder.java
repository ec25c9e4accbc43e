/*
 * Chained builder contract for RoutePath. Steps is the one property that RoutePath.builder() does
 * not preset, while id, destination and duration start from defaults that these setters override.
 */
package com.google.android.libraries.navigation.internal.sv;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;

import org.joda.time.Duration;

public abstract class RoutePathBuilder {
  public abstract RoutePathBuilder setSteps(ImmutableList<TripConfig> value);

  public abstract RoutePathBuilder setId(int value);

  public abstract RoutePathBuilder setDestination(Destination value);

  public abstract RoutePathBuilder setDuration(Duration value);

  public abstract RoutePath build();
}
