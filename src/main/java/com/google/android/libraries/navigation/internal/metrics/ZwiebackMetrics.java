/*
 * Defines one IntMetric in the ZWIEBACK category, built at class initialization and exposed as
 * zwiebackUpdateCalls.
 */
package com.google.android.libraries.navigation.internal.metrics;

public final class ZwiebackMetrics {
    public static final MetricTypes.IntMetric zwiebackUpdateCalls = new MetricTypes.IntMetric("ZwiebackUpdateCalls", MetricTypes.MetricCategory.ZWIEBACK, 6, 2025);
}
