/*
 * Static helpers that fetch a metric's counter from a MetricsRecorder with getCounter and cast it
 * to the concrete counter class for that metric kind before writing the value. The cast is not
 * checked at compile time, so a recorder returning a different counter class fails at runtime with
 * ClassCastException.
 */
package com.google.android.libraries.navigation.internal.recording;

import com.google.android.libraries.navigation.internal.metrics.MetricTypes;
import com.google.android.libraries.navigation.internal.reporting.BooleanCounter;
import com.google.android.libraries.navigation.internal.metrics2.CounterMetric;
import com.google.android.libraries.navigation.internal.reporting.IntPairCounter;
import com.google.android.libraries.navigation.internal.reporting.LongPairCounter;

public final class MetricRecords {
    public static void setFlag(MetricsRecorder metricsRecorder, MetricTypes.BooleanMetric metric, boolean value) {
        ((BooleanCounter) metricsRecorder.getCounter(metric)).setValue(value);
    }

    /**
     * Calls add, so values accumulate: two calls with 3 and 4 raise the counter by 7.
     */
    public static void setLong(MetricsRecorder metricsRecorder, MetricTypes.CountMetric metric, long value) {
        ((CounterMetric) metricsRecorder.getCounter(metric)).add(value);
    }

    public static void setIntPair(MetricsRecorder metricsRecorder, MetricTypes.IntMetric metric, int first, int second) {
        ((IntPairCounter) metricsRecorder.getCounter(metric)).setValue(first, second);
    }

    public static void setLongPair(MetricsRecorder metricsRecorder, MetricTypes.DistributionMetric metric, long value, long count) {
        ((LongPairCounter) metricsRecorder.getCounter(metric)).recordWithCount(value, count);
    }

}
