/*
 * An enum with exactly two constants and no other members.
 */
package com.google.android.libraries.navigation.internal.spatialindex;

public enum RelativeMode {
  WORLD_RELATIVE,
  SCREEN_RELATIVE
}
