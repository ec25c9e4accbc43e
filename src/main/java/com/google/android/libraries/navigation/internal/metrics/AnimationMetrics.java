/*
 * Declares animation metrics in the VECTOR_SERVING category, built once when the class is first
 * initialized. Only the viewport label resolution duration metric is kept in a public field that
 * callers can record against.
 */
package com.google.android.libraries.navigation.internal.metrics;

public final class AnimationMetrics {

    public static final MetricTypes.DurationMetric viewportLabelResolutionTime;

    static {
        new MetricTypes.IntMetric("PercentAnimationFrames30Fps", MetricTypes.MetricCategory.VECTOR_SERVING, 10, 2025);
        new MetricTypes.IntMetric("PercentAnimationFrames60Fps", MetricTypes.MetricCategory.VECTOR_SERVING, 10, 2025);

        viewportLabelResolutionTime =
            new MetricTypes.DurationMetric(
                    "ViewportLabelResolutionTime", MetricTypes.MetricCategory.VECTOR_SERVING, 10, 2025);
    }

}
