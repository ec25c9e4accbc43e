package com.google.android.libraries.navigation.internal.time;

/** Distance units to display. */
public enum DistanceUnit {
  /**
   * Ordinals follow this declaration order. Reordering the constants changes them.
   */
  METERS,
  KILOMETERS,
  KILOMETERS_P1,
  MILES,
  MILES_P1,
  YARDS,
  FEET,
}
