package com.google.android.libraries.navigation.internal.labels;

/**
* The visibility state of a label.
*/
public enum LabelVisibilityState {
  /**
   * Each constant has a matching case and set in LabelCategorizer.
   */
  ALL_VISIBLE,

  PRIMARY_SECONDARY_VISIBLE,

  PRIMARY_TERTIARY_VISIBLE,

  ONLY_PRIMARY_VISIBLE,

  REPRESSED,

  PLACED_INVISIBLE,

  TRUMPED_PROMOTED,
}
