/*
 * Implements a metrics session that keeps one MetricHandleFactory per metric category, all built
 * in the constructor. getCounter lets a metric resolve its counter from the factory of its own
 * category, and the record methods pass this session to MetricsRecorder. Session lifecycle calls
 * do nothing, and the listener and flushable are fresh no-op callbacks.
 */
package com.google.android.libraries.navigation.internal.metrics2;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.collect.EnumMaps;
import com.google.android.libraries.navigation.internal.metrics.MetricTypes.CountMetric;
import com.google.android.libraries.navigation.internal.metrics.MetricTypes.FlagMetric;
import com.google.android.libraries.navigation.internal.metrics.MetricTypes.HistogramMetric;
import com.google.android.libraries.navigation.internal.metrics.MetricTypes.IndexedMetric;
import com.google.android.libraries.navigation.internal.metrics.MetricTypes.Metric;
import com.google.android.libraries.navigation.internal.metrics.MetricTypes.MetricCategory;
import com.google.android.libraries.navigation.internal.recording.Flushable;
import com.google.android.libraries.navigation.internal.recording.MetricsRecorder;
import com.google.android.libraries.navigation.internal.recording.MetricsSession;

import java.util.Map;

/**
 * Holds a metric handle factory for every metric category.
 */
public final class MetricsCounters implements MetricsSession {
    /**
     * Enum-keyed map; after construction it holds an entry for every category.
     */
    private final Map<MetricCategory, MetricHandleFactory> countersByType =
            EnumMaps.create(MetricCategory.class);

    public MetricsCounters() {
        for (MetricCategory category : MetricCategory.values()) {
            countersByType.put(category, new MetricHandleFactory());
        }
    }

    @Override
    public final Flushable getFlushable() {
        // Returns the same kind of no-op callback as getListener, which the declared types allow
        // because a SessionCallback is a Flushable.
        return getListener();
    }

    @Override
    public final MetricsSession.SessionCallback getListener() {
        // A new instance is created on each call, so callers cannot rely on identity.
        return new NoOpListener();
    }

    @Override
    public final <CounterT, MetricT extends Metric<CounterT>> CounterT getCounter(
            MetricT metric) {
        // The constructor filled every category, so checkNotNull only guards a category missing
        // from the map.
        return metric.resolve(Checks.checkNotNull(countersByType.get(metric.category)));
    }

    @Override
    public final void recordFlag(FlagMetric metric, boolean flag) {
        // Delegates to MetricsRecorder, passing this session along with the metric and flag.
        MetricsRecorder.setFlag(this, metric, flag);
    }

    @Override
    public final void recordLong(CountMetric metric, long value) {
        MetricsRecorder.setLong(this, metric, 1L);
    }

    @Override
    public final void recordLongPair(HistogramMetric metric, long first, long second) {
        MetricsRecorder.setLongPair(this, metric, first, 1L);
    }

    @Override
    public final void recordIntPair(IndexedMetric metric, int index, int value) {
        MetricsRecorder.setIntPair(this, metric, index, 1);
    }

    @Override
    public final void startSession() {
    }

    @Override
    public final void endSession() {
    }

    @Override
    public final void finish() {

    }

    @Override
    public final void close() {

    }


    @Override
    public final void reset() {
    }
}
