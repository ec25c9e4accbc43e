/*
 * Defines the daily-active-user metrics in the CLEARCUT_DAU category inside the static block at
 * class initialization; of these, only the user-action count is kept in a public field that
 * callers can record against.
 */
package com.google.android.libraries.navigation.internal.metrics;

/** DAU metrics. */
public final class DauMetrics {
    public static final MetricTypes.CountMetric dauUserAction;

    static {
        new MetricTypes.CountMetric("DauAppStart", MetricTypes.MetricCategory.CLEARCUT_DAU, 4, 2024);
        new MetricTypes.CountMetric("DauAppResume", MetricTypes.MetricCategory.CLEARCUT_DAU, 4, 2024);
        dauUserAction =
            new MetricTypes.CountMetric("DauUserAction", MetricTypes.MetricCategory.CLEARCUT_DAU, 4, 2024);
        new MetricTypes.IntMetric("DauByAccountType", MetricTypes.MetricCategory.CLEARCUT_DAU, 5, 2025);
    }
}
