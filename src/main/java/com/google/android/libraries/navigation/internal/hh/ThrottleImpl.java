/*
 * Records counts for two keys whenever the throttle is applied or released. apply sets the applied
 * flag, and release checks it before recording. Both methods are synchronized, so the flag and the
 * recording happen together per instance.
 */
package com.google.android.libraries.navigation.internal.hh;

import com.google.android.libraries.navigation.internal.recording.MetricsRecorder;
import com.google.android.libraries.navigation.internal.metrics.MetricTypes;

/**
 * Logs metrics when the throttler is applied or released.
 */
public final class ThrottleImpl implements Throttler {
  /**
   * Set by the first apply, and tested by release to decide whether to record.
   */
  private Boolean applied = false;
  private MetricsRecorder counter;
  private final int firstKey;
  private final int secondKey;
  private final MetricTypes.IntMetric applyConfig;
  private final MetricTypes.IntMetric releaseConfig;

  public ThrottleImpl(
      MetricsRecorder counter,
      int firstKey,
      int secondKey,
      MetricTypes.IntMetric applyConfig,
      MetricTypes.IntMetric releaseConfig) {
    this.counter = counter;
    this.firstKey = firstKey;
    this.secondKey = secondKey;
    this.applyConfig = applyConfig;
    this.releaseConfig = releaseConfig;
  }

  @Override
  public synchronized void apply() {
    if (!applied) {
      applied = true;
    }
    // Records on every call, not only the first, adding a count of 1 for each of the two keys.
    counter.recordIntPair(applyConfig, firstKey, 1);
    counter.recordIntPair(applyConfig, secondKey, 1);
  }

  @Override
  public synchronized void release() {
    // Records only once apply has run at least once on this instance; before that, release does
    // nothing.
    if (applied) {
      counter.recordIntPair(releaseConfig, firstKey, 1);
      counter.recordIntPair(releaseConfig, secondKey, 1);
    }
  }
}
