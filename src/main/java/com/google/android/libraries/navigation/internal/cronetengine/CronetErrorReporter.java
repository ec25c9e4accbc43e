/*
 * Error listener that turns each reported Cronet error into a metric value. The error's numeric
 * code goes through reset on the cronetFailToLoadFromGmscore counter, which is cast to IntMetric.
 */
package com.google.android.libraries.navigation.internal.cronetengine;

import com.google.android.libraries.navigation.internal.metrics2.IntMetric;
import com.google.android.libraries.navigation.internal.cronet.CronetErrorCode;
import com.google.android.libraries.navigation.internal.cronet.CronetErrorListener;
import com.google.android.libraries.navigation.internal.metrics.PerformanceMetrics;
import com.google.android.libraries.navigation.internal.recording.MetricsRecorder;

final class CronetErrorReporter implements CronetErrorListener {
    private final MetricsRecorder registry;

    CronetErrorReporter(MetricsRecorder metricsRecorder) {
        registry = metricsRecorder;
    }

    @Override
    public final void onError(CronetErrorCode cronetErrorCode) {
        ((IntMetric) registry.getCounter(PerformanceMetrics.cronetFailToLoadFromGmscore)).reset(cronetErrorCode.code);
    }
}
