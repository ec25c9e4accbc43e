/*
 * Outcomes of label placement: fully placed, secondary or tertiary parts hidden, repressed, or
 * trumped.
 */
package com.google.android.libraries.navigation.internal.render2;

public enum LabelPlacementState {
  PLACED_FULLY,

  SECONDARY_HIDDEN,

  TERTIARY_HIDDEN,

  SECONDARY_AND_TERTIARY_HIDDEN,

  REPRESSED,

  TRUMPED;
}
