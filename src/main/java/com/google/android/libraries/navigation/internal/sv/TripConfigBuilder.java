/*
 * Chained builder contract for TripConfig, with one setter per property, each returning the
 * builder. TripConfig.builder() applies defaults for all of them, so a caller overrides only the
 * values that differ from those defaults.
 */
package com.google.android.libraries.navigation.internal.sv;

import com.google.android.libraries.navigation.internal.aak.Optional;
import com.google.android.libraries.navigation.internal.aak.Supplier;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;

public abstract class TripConfigBuilder {
  public abstract TripConfigBuilder setLimit(int value);

  public abstract TripConfigBuilder setRoute(Optional<JunctionList> value);

  /**
   * Waypoints and alternatives are taken as suppliers of itinerary lists rather than as lists, and
   * the route is taken as an Optional, so an absent route is stated explicitly rather than by
   * null.
   */
  public abstract TripConfigBuilder setAlternatives(
      Supplier<ImmutableList<Itinerary>> value);

  public abstract TripConfigBuilder setOptions(RouteOptions value);

  public abstract TripConfigBuilder setManeuver(Maneuver value);

  public abstract TripConfigBuilder setName(String value);

  public abstract TripConfigBuilder setActive(boolean value);

  public abstract TripConfigBuilder setWaypoints(
      Supplier<ImmutableList<Itinerary>> value);

  public abstract TripConfigBuilder setLabel(String value);

  public abstract TripConfigBuilder setEnabled(boolean value);

  public abstract TripConfigBuilder setFinal(boolean value);

  public abstract TripConfigBuilder setRerouting(boolean value);

  public abstract TripConfigBuilder setFlagged(boolean value);

  public abstract TripConfig build();
}
