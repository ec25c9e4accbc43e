package com.google.android.libraries.navigation.internal.resources3;

/** Defines the layout ID constants */
public final class LayoutIds {

  /**
   * Assigned in the static block, so it is read at run time, not inlined.
   */
  public static final int layout7f0c05d7;

  static {
    layout7f0c05d7 = 2131494359;
  }
}
