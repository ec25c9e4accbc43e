/*
 * Side of a turn, with SIDE_UNSPECIFIED as the default for new turns.
 */
package com.google.android.libraries.navigation.internal.sv;

public enum Side {
  SIDE_UNSPECIFIED,
  SIDE_LEFT,
  SIDE_RIGHT,
}
