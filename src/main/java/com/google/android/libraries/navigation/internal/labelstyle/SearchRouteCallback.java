/*
 * Enum choosing between the default drawing order and drawing over buildings.
 */
package com.google.android.libraries.navigation.internal.labelstyle;

/**
 * Drawing order options.
 */
public enum SearchRouteCallback {
  DEFAULT,

  DRAW_OVER_BUILDINGS
}
