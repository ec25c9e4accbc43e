/*
 * Supplies a started TimerSession for an ActiveTimer: a() starts a session on the holder's
 * TimerMetric, and ActiveTimer wraps this supplier in a MemoizedSupplier.
 */
package com.google.android.libraries.navigation.internal.metrics;

import com.google.android.libraries.navigation.internal.aak.cc_2;
import com.google.android.libraries.navigation.internal.metrics2.TimerSession;

final class ActiveTimerSupplier implements cc_2 {
  private final MetricTypes.ActiveTimer holder;

  ActiveTimerSupplier(MetricTypes.ActiveTimer holder) {
    this.holder = holder;
  }

  @Override
  public final Object a() {
    return getMetric();
  }

  private TimerSession getMetric() {
    // Reads holder.metric at call time because ActiveTimer builds this supplier in a field
    // initializer, before its constructor assigns metric.
    return holder.metric.start();
  }
}
