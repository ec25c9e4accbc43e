/*
 * Holds a satellite snapshot, the counts in view and used in the fix plus a signal-to-noise
 * figure, and emits it as a car-satellite-status metric or as a debug string.
 */
package com.google.android.libraries.navigation.internal.carsignal;

import com.google.android.libraries.navigation.internal.annotations.AnnotationMarker;
import com.google.android.libraries.navigation.internal.common.ToStringHelper;
import com.google.android.libraries.navigation.internal.metrics.MetricBase;
import com.google.android.libraries.navigation.internal.metrics.MetricBuilder;
import com.google.android.libraries.navigation.internal.metrics.MetricValue;

@AnnotationMarker
public final class CarSatelliteStatus extends MetricBase {
    /**
     * NaN marks a missing SNR value, and hasValidSnr tests for it.
     */
    public float fifthOrWorstSnr;
    public int satellitesInView;
    public int satellitesUsedInFix;

    @Override
    public final MetricValue toMetric() {
        // The counts go in as integer values and the SNR as a float; a NaN SNR is passed through
        // unchanged.
        return new MetricBuilder("car-satellite-status").addValue("numUsedInFix", this.satellitesUsedInFix).addValue("numInView", this.satellitesInView).addFloat("fifthOrWorstSnr", this.fifthOrWorstSnr);
    }

    @Override
    public final String toString() {
        return ToStringHelper.of(this).add("numUsedInFix", this.satellitesUsedInFix).add("numInView", this.satellitesInView).add("fifthOrWorstSnr", this.fifthOrWorstSnr).toString();
    }

    public final boolean hasValidSnr() {
        // For example, 0.0f and -3.5f count as valid, and infinities do too; only NaN returns
        // false.
        return !Float.isNaN(this.fifthOrWorstSnr);
    }
}
