package com.google.android.libraries.navigation.internal.compass;

/**
 * Possible compass modes.
 *
 * <p>Most user-facing code should use the helpers {@link CompassController#isNorthUpOrOverview} and
 * {@link CompassController#isOverview}, not the {@link CompassMode} directly.
 */
public enum CompassMode {
  /** Heading-up mode. */
  HEADING_UP(com.google.android.libraries.navigation.internal.actions.CompassMode.COMPASS_HEADING_UP),
  /** North-up mode. */
  NORTH_UP(com.google.android.libraries.navigation.internal.actions.CompassMode.COMPASS_NORTH_UP),
  /** Overview mode. */
  OVERVIEW(com.google.android.libraries.navigation.internal.actions.CompassMode.COMPASS_OVERVIEW);

  /**
   * Paired value from the actions package's CompassMode. Each of the three constants maps to its
   * same-named COMPASS_ counterpart, fixed at class load.
   */
  public final com.google.android.libraries.navigation.internal.actions.CompassMode compassType;

  CompassMode(
      com.google.android.libraries.navigation.internal.actions.CompassMode type) {
    compassType = type;
  }
}
