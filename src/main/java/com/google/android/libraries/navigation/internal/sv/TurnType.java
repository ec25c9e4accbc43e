/*
 * Kinds of turn shape, with UNKNOWN as the default for new turns.
 */
package com.google.android.libraries.navigation.internal.sv;

public enum TurnType {
  UNKNOWN,
  STRAIGHT,
  STRAIGHT_TALL,
  SLIGHT,
  SLIGHT_TALL,
  NORMAL,
  NORMAL_SHORT,
  SHARP,
  SHARP_SHORT,
  UTURN,
  UTURN_SHORT,
  STUB,
}
