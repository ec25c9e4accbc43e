/*
 * Chained builder contract for Maneuver with a single type setter.
 */
package com.google.android.libraries.navigation.internal.sv;

public abstract class ManeuverBuilder {
  public abstract ManeuverBuilder setType(ManeuverType value);

  public abstract Maneuver build();
}
