/*
 * Value type for one path of a trip: ordered steps, an id, an end point and a duration. builder()
 * presets id 0, an empty-text destination and zero duration, and leaves steps unset.
 */
package com.google.android.libraries.navigation.internal.sv;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;

import org.joda.time.Duration;

public abstract class RoutePath {

  public static RoutePathBuilder builder() {
    return new RoutePathBuilderImpl()
        .setId(0)
        .setDestination(Destination.builder().build())
        .setDuration(Duration.ZERO);
  }

  /** The steps this path consists of. */
  public abstract ImmutableList<TripConfig> getSteps();

  public abstract int getId();

  /** Where this path ends. */
  public abstract Destination getDestination();

  public abstract Duration getDuration();
}
