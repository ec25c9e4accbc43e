package com.google.android.libraries.navigation.internal.balance.legacy;

/**
 * Contains some mathematical utilities for sensor fusion to reduce the size of the main fusion
 * algorithm file.
 */
public final class OrientationMath {

  /**
   * Computes the result of normalizing angles if necessary to a value in [min, max).
   *
   * @param rawDegrees an angle in arbitrary units.
   * @param min        an angle in the range (-360, 180], with the same units as {@code rawDegrees}
   * @param max        an angle in the range (min, min + 359], with the same units as {@code
   *                   rawDegrees}
   * @return {@code rawDegrees} mapped to a range in [min, max). The returned value should be
   *         representable.
   */
  public static float normalizeAngle(float rawDegrees, float min, float max) {
    float output = rawDegrees;
    // Loops run once per 360 of offset, so very large inputs take many steps and infinity never
    // ends.
    while (output >= max) {
      output -= 360;
    }
    while (output < min) {
      output += 360;
    }
    return output;
  }

  /**
   * Computes the correlation coefficient of two sample windows. Returns NaN if their sizes differ
   * or are below 2, 1 if they hold the same samples, and 0 if the result is undefined.
   */
  public static float correlation(SampleWindow a, SampleWindow b) {
    if (a.size() != b.size() || a.size() < 2) {
      return Float.NaN;
    }
    // Identical windows short-circuit to 1, avoiding 0/0 when both are constant.
    if (a.sameSamples(b)) {
      return 1;
    }
    final int samples = a.size();
    float sumA = 0;
    float sumSquaresA = 0;
    float sumB = 0;
    float sumSquaresB = 0;
    float sumProduct = 0;
    for (int i = 0; i < samples; ++i) {
      sumA += a.getSample(i);
      sumSquaresA += (a.getSample(i) * a.getSample(i));
      sumB += b.getSample(i);
      sumSquaresB += (b.getSample(i) * b.getSample(i));
      sumProduct += (a.getSample(i) * b.getSample(i));
    }
    float correlation =
        (float)
            ((samples * sumProduct - sumA * sumB)
                / Math.sqrt(
                (samples * sumSquaresA - sumA * sumA) * (samples * sumSquaresB - sumB * sumB)));
    // NaN arises when either window has zero variance; it is reported as no correlation.
    if (Float.isNaN(correlation)) {
      return 0;
    }
    return correlation;
  }

  /**
   * A linear interpolation between two values.
   *
   * @param previousWeight The weight of the previous value, between 0 and 1. The weight of the
   *                       current value will be (1 - previousWeight).
   */
  public static float lerp(float previousWeight, float previousValue, float newValue) {
    // lerp(0.8, 10, 20) = 8 + 4 = 12.
    return previousValue * previousWeight + newValue * (1 - previousWeight);
  }

  /** Root of the summed squared angle differences of two sample windows; 0 if sizes differ. */
  public static float angleDistance(SampleWindow a, SampleWindow b) {
    if (a.size() != b.size()) {
      return 0;
    }
    double result = 0;
    for (int i = 0; i < a.size(); ++i) {
      // Each difference is wrapped first, so 170 versus -170 counts as 20, not 340.
      result += Math.pow(
          normalizeAngle(a.getSample(i) - b.getSample(i), /* min= */ -180,
              /* max= */ 180), 2);
    }
    return (float) Math.sqrt(result);
  }
}
