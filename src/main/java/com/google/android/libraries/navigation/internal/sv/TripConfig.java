/*
 * Value type for one trip step's settings: an optional route of junctions, supplied lists of
 * waypoint and alternative itineraries, route options, a maneuver, a name, a label, a limit and
 * five flags. A fresh builder describes an inactive, disabled, non-final step with no route.
 */
package com.google.android.libraries.navigation.internal.sv;

import com.google.android.libraries.navigation.internal.aak.Optional;
import com.google.android.libraries.navigation.internal.aak.Suppliers;
import com.google.android.libraries.navigation.internal.aak.Supplier;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;

public abstract class TripConfig {
  /** Returns a builder with limit -1, all flags false, no route and empty lists and strings. */
  public static TripConfigBuilder builder() {
    // The maneuver and options defaults come from their own builders, so a default step's maneuver
    // has type UNKNOWN.
    return new TripConfigBuilderImpl()
        .setLimit(-1)
        .setActive(false)
        .setRoute(Optional.absent())
        .setEnabled(false)
        .setFlagged(false)
        .setRerouting(false)
        .setFinal(false)
        .setWaypoints(
            Suppliers.ofInstance(((ImmutableList<Itinerary>) ImmutableList.<Itinerary>of())))
        .setAlternatives(
            Suppliers.ofInstance((ImmutableList<Itinerary>) ImmutableList.<Itinerary>of()))
        .setManeuver(Maneuver.builder().build())
        .setOptions(RouteOptions.builder().build())
        .setName("")
        .setLabel("");
  }

  public abstract Optional<JunctionList> getRoute();

  /**
   * Held as a supplier rather than a list; the default supplier returns the same empty list on
   * every get.
   */
  public abstract Supplier<ImmutableList<Itinerary>> getWaypoints();

  public abstract Supplier<ImmutableList<Itinerary>> getAlternatives();

  public abstract RouteOptions getOptions();

  public abstract Maneuver getManeuver();

  public abstract String getName();

  public abstract String getLabel();

  @Deprecated
  public abstract int getLimit();

  public abstract boolean isActive();

  public abstract boolean isEnabled();

  @Deprecated
  public abstract boolean isFlagged();

  @Deprecated
  public abstract boolean isRerouting();

  public abstract boolean isFinal();
}
