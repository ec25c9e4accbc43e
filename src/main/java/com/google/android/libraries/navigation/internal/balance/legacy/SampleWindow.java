package com.google.android.libraries.navigation.internal.balance.legacy;

/**
 * Keeps numeric statistics over a fixed-length sequence of floating point numbers.
 */
public final class SampleWindow {
  /** How many samples the window holds. */
  private final int capacity;
  /**
   * The number of samples that have been inserted. This can be up to the capacity.
   */
  public int mutableSize = 0;
  private final float samples[];

  /**
   * Allocates a sample window.
   *
   * @param capacity how many samples the window holds.
   */
  public SampleWindow(int capacity) {
    this.capacity = capacity;
    mutableSize = 0;
    samples = new float[capacity];
  }


  /**
   * Computes the mean of the inserted samples.
   */
  private double mean() {
    if (mutableSize == 0) {
      return 0;
    }
    double total = 0;
    for (int i = 0; i < mutableSize; ++i) {
      total += samples[i];
    }
    return total / mutableSize;
  }

  public final double variance() {
    if (mutableSize == 0) {
      return 0;
    }
    double m = mean();
    double sumSquareError = 0;
    for (int i = 0; i < mutableSize; ++i) {
      double error = samples[i] - m;
      sumSquareError += error * error;
    }
    // Population variance, dividing by n rather than n - 1.
    return sumSquareError / mutableSize;
  }

  @Override
  public final String toString() {
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < mutableSize; ++i) {
      builder.append(samples[i] + " ");
    }
    return builder.toString();
  }

  public final int size() {
    return mutableSize;
  }

  public final float getSample(int index) {
    // Reads past the filled part return NaN rather than stale data.
    if (mutableSize <= index) {
      return Float.NaN;
    }
    return samples[index];
  }
  /**
   * Adds a sample to the measurement window. NaNs are ignored. When the window is full, the oldest
   * sample is dropped.
   */
  public final void add(float sample) {
    // Ignore NaNs and attempted additions to an empty buffer.
    if (Float.isNaN(sample) || capacity == 0) {
      return;
    }
    if (mutableSize == capacity) {
      // Shifts left by one so index 0 stays the oldest sample; this is O(capacity) per add.
      System.arraycopy(samples, /* srcPos= */ 1, samples, /* destPos= */ 0, capacity - 1);
      samples[mutableSize - 1] = sample;
    } else {
      samples[mutableSize++] = sample;
    }
  }


  public final boolean sameSamples(SampleWindow b) {
    if (mutableSize != b.mutableSize) {
      return false;
    }
    for (int i = 0; i < mutableSize; ++i) {
      // A NaN sample never equals itself, so windows with NaN compare as different.
      if (samples[i] != b.getSample(i)) {
        return false;
      }
    }
    return true;
  }
}
