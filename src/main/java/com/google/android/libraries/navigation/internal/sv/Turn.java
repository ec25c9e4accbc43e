/*
 * Value type for one turn: type, side and an enabled flag, which default to UNKNOWN, an
 * unspecified side and false.
 */
package com.google.android.libraries.navigation.internal.sv;

public abstract class Turn {
  public static TurnBuilder builder() {
    return new TurnBuilderImpl()
        .setType(TurnType.UNKNOWN)
        .setSide(Side.SIDE_UNSPECIFIED)
        .setEnabled(false);
  }

  public abstract TurnType getType();

  public abstract Side getSide();

  public abstract Boolean isEnabled();
}
