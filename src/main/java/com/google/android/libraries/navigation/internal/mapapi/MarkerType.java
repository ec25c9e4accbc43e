package com.google.android.libraries.navigation.internal.mapapi;

/** Collection of standard marker types. */
public enum MarkerType {
  /**
   * Reordering these constants changes their ordinal() values.
   */
  NORMAL,
  AD,
  MINI,
  SANTA,
  NORTH_POLE,
  NORTH_POLE_SANTA,
  AD_PURPLE,
  CUSTOM_ICON,
  AD_GREEN,
  NAMED_STYLE
}
