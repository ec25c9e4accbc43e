/*
 * The toggle states that ToggleEvent uses: 1 active, 2 idle, 3 inactive. ToggleEvent's constructor
 * picks only the active or inactive state.
 */
package com.google.android.libraries.navigation.internal.events3;

/** State constants used by toggle events. */
public final class RouteModes {

  public static final int STATE_ACTIVE = 1;

  public static final int STATE_IDLE = 2;

  public static final int STATE_INACTIVE = 3;

  private static int[] buildStates() {
    return new int[] {
      STATE_ACTIVE,
      STATE_IDLE,
      STATE_INACTIVE
    };
  }

  private static final int[] states = buildStates();

}
