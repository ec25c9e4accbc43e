/*
 * Declares the recording contract: getCounter ties each metric to its counter type through
 * Metric<CounterT>, the record methods take each metric kind's value shape, and the session start,
 * end and reset calls frame recording.
 */
package com.google.android.libraries.navigation.internal.recording;

import com.google.android.libraries.navigation.internal.metrics.MetricTypes;

public interface MetricsRecorder {

    Flushable getFlushable();

    <CounterT, MetricT extends MetricTypes.Metric<CounterT>> CounterT getCounter(MetricT metric);

    void recordFlag(MetricTypes.BooleanMetric metric, boolean value);

    void recordLong(MetricTypes.CountMetric metric, long value);

    void recordLongPair(MetricTypes.DistributionMetric metric, long value, long count);

    void recordIntPair(MetricTypes.IntMetric metric, int first, int second);

    void startSession();

    void endSession();

    void reset();
}
