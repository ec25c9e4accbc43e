/*
 * Defines three integer render mode constants, 1 to 3, and collects them in that order in a
 * private array built once at class initialization.
 */
package com.google.android.libraries.navigation.internal.routedisplay;

/** The render modes used by the internal logic. */
final class RenderModes {
  public static final int MODE_ONE = 1;
  public static final int MODE_TWO = 2;
  public static final int MODE_THREE = 3;

  private static final int[] ALL_MODES = buildModes();

  private static int[] buildModes() {
    int[] out = new int[3];
    out[0] = MODE_ONE;
    out[1] = MODE_TWO;
    out[2] = MODE_THREE;
    return out;
  }
}
