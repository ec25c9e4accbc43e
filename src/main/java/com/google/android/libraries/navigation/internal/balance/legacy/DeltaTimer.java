package com.google.android.libraries.navigation.internal.balance.legacy;

/** Keeps a moving average of the time elapsed between values. */
public final class DeltaTimer {
  /**
   * Nanosecond timestamp of the previous call to nextDelta.
   */
  private long lastTimeNanos;
  /** Exponential moving average of the delta in seconds. */
  private float smoothedDelta;
  /** Whether we have hit our threshold for smoothing. */
  private boolean warmedUp = false;
  /** The number of samples that have been seen so far. */
  private int sampleCount = 0;

  public DeltaTimer(long i) {
    lastTimeNanos = i;
  }

  /** Return the number of seconds since the last update, and update internal state. */
  public final float nextDelta(long i) {
    // Nanoseconds to seconds.
    float seconds = ((i - lastTimeNanos) * 0.000000001f);
    // Skip samples that are "too long" ago.
    if (seconds > 0.04f) {
      seconds = warmedUp ? smoothedDelta : 0.01f;
    } else {
      addSample(seconds);
    }
    lastTimeNanos = i;
    return seconds;
  }

  /**
   * Adds a new sample to the running average.
   */
  private final void addSample(float f) {
    // Initialize the moving average.
    if (sampleCount == 0) {
      smoothedDelta = f;
      sampleCount = 1;
      return;
    }
    // Each new sample gets weight 0.05.
    smoothedDelta = OrientationMath.lerp(/* previousWeight= */ 0.95f, smoothedDelta, f);
    if (++sampleCount >= /* dT warmup frames= */ 10) {
      warmedUp = true;
    }
  }
}
