package com.google.android.libraries.navigation.internal.fo;

/**
 * Sun states computed by {@link SolarCalculator}.
 */
public final class PolarState {

  /** The sun is below the horizon at the given location and time. */
  public static final int POLAR_DAY = 1;

  /** The sun is above the horizon, or the input is out of range. */
  public static final int POLAR_NIGHT = 2;

  /**
   * Lists the only two results; 0 is never one of them, which SolarCalculator uses to mean no
   * result stored yet.
   */
  private static final int[] VALUES = new int[] {POLAR_DAY, POLAR_NIGHT};
}
