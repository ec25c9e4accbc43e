/*
 * Records a location accuracy level as a metric. setAccuracy converts a raw level through
 * toAccuracyValue into a LocationAccuracy value and resets the session's ACCURACY counter to that
 * value.
 */
package com.google.android.libraries.navigation.internal.location2;

import com.google.android.libraries.navigation.internal.counters.CountMetric;
import com.google.android.libraries.navigation.internal.metricdefs.MetricIds;
import com.google.android.libraries.navigation.internal.metrics.MetricProvider;
import com.google.android.libraries.navigation.internal.recording.MetricsSession;
import com.google.android.libraries.navigation.internal.time.Clock;

public final class AccuracyRecorder {

    private final MetricsSession session;
    private final Clock clock;

    public AccuracyRecorder(MetricsSession session, Clock clock) {
        this.session = session;
        this.clock = clock;
    }

    public final void setAccuracy(int accuracy) {
        MetricProvider rawMetricsSession = this.session;
        // With no session there is nowhere to record, so the call does nothing.
        if (rawMetricsSession != null) {
            ((CountMetric) rawMetricsSession.getCounter(MetricIds.ACCURACY)).reset(toAccuracyValue(accuracy));
        }
    }

    // Maps a raw provider accuracy level to its LocationAccuracy value.
    private static int toAccuracyValue(int accuracy) {
        LocationAccuracy level;
        // Raw 0 to 4 pick UNRELIABLE, LOW, MEDIUM, HIGH and PRECISE. For example, raw 3 gives
        // HIGH, which returns 0. Negatives and anything above 4 give UNKNOWN, which returns 4.
        switch (accuracy) {
            case 0:
                level = LocationAccuracy.UNRELIABLE;
                break;
            case 1:
                level = LocationAccuracy.LOW;
                break;
            case 2:
                level = LocationAccuracy.MEDIUM;
                break;
            case 3:
                level = LocationAccuracy.HIGH;
                break;
            case 4:
                level = LocationAccuracy.PRECISE;
                break;
            default:
                level = LocationAccuracy.UNKNOWN;
                break;
        }

        return level.value;
    }
}
