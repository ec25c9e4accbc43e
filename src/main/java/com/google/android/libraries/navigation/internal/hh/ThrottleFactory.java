/*
 * Creates Throttler instances that share one MetricsRecorder. Each instance records its two keys
 * against an apply metric and a release metric.
 */
package com.google.android.libraries.navigation.internal.hh;

import com.google.android.libraries.navigation.internal.recording.MetricsRecorder;
import com.google.android.libraries.navigation.internal.metrics.MetricTypes;

/**
 * Creates {@link Throttler} instances that record their metrics with the given recorder.
 */
public final class ThrottleFactory {
  private final MetricsRecorder statsRecorder;

  public ThrottleFactory(MetricsRecorder statsRecorder) {
    this.statsRecorder = statsRecorder;
  }

  /**
   * Returns a new ThrottleImpl on each call; no instance is cached or shared between callers.
   */
  public final Throttler create(
          int firstKey,
      int secondKey,
      MetricTypes.IntMetric applyConfig,
      MetricTypes.IntMetric releaseConfig) {
    return new ThrottleImpl(statsRecorder,
            firstKey,
        secondKey,
        applyConfig,
        releaseConfig);
  }
}
