package com.google.android.libraries.navigation.internal.sensing;

import java.util.Arrays;

public final class ArrayChangeDetector {
  private float[] lastValues = new float[0];
  private boolean hasLastValues = false;
  private boolean hasFractional = false;

  /**
   * Returns true only when the values equal the previous call's, at least one is positive, and
   * some call so far held a fractional value.
   */
  public final boolean hasChanged(float[] values) {
    boolean z = false;
    for (int i = 0; i < values.length; i++) {
      if (values[i] > 0.0f) {
        z = true;
      }
      if (values[i] % 1.0f != 0.0f) {
        // Once set, this never resets for the life of the detector.
        this.hasFractional = true;
      }
    }
    if (this.hasLastValues && Arrays.equals(values, this.lastValues)) {
      if (z && this.hasFractional) {
        return true;
      }
    }
    // A copy of the caller's array is stored, so changing it afterwards does not change what the
    // next call compares against.
    this.lastValues = Arrays.copyOf(values, values.length);
    this.hasLastValues = true;
    return false;
  }
}
