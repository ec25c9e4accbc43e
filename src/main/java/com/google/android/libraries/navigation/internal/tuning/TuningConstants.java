/*
 * Holds numeric tuning values as public static fields; all but originPoint are non-final, so any
 * code can reassign them at run time.
 */
package com.google.android.libraries.navigation.internal.tuning;

import com.google.android.libraries.navigation.internal.location.Point2D;

/** Tuning constants used by sensor fusion. */
public final class TuningConstants {
  public static double maxDeviation = 3;

  public static double minWeight = .1;

  public static double defaultWeight = 1;

  public static final Point2D originPoint = new Point2D(0, 2.5);

  public static double epsilon = 1e-6;

  public static double minStep = 1e-3;
}
