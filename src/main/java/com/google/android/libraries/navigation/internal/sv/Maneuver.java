/*
 * Value type for a maneuver's type, which builders start at ManeuverType.UNKNOWN.
 */
package com.google.android.libraries.navigation.internal.sv;

public abstract class Maneuver {
  public static ManeuverBuilder builder() {
    return new ManeuverBuilderImpl().setType(ManeuverType.UNKNOWN);
  }

  public abstract ManeuverType getType();
}
