/*
 * Holds one orientation sample (yaw, pitch and roll) and emits it as a car-compass metric with
 * three float entries, or as a debug string with the same keys.
 */
package com.google.android.libraries.navigation.internal.carsignal;

import com.google.android.libraries.navigation.internal.annotations.AnnotationMarker;
import com.google.android.libraries.navigation.internal.common.ToStringHelper;
import com.google.android.libraries.navigation.internal.metrics.MetricBase;
import com.google.android.libraries.navigation.internal.metrics.MetricBuilder;
import com.google.android.libraries.navigation.internal.metrics.MetricValue;

@AnnotationMarker
public final class CarCompass extends MetricBase {
    public float yaw;
    /**
     * Pitch and roll are private and nothing in this class assigns them, so both report 0.0f in
     * the metric and in the string.
     */
    private float pitch;
    private float roll;

    @Override
    public final MetricValue toMetric() {
        return new MetricBuilder("car-compass").addFloat("yaw", this.yaw).addFloat("pitch", this.pitch).addFloat("roll", this.roll);
    }

    @Override
    public final String toString() {
        return ToStringHelper.of(this).add("yaw", this.yaw).add("pitch", this.pitch).add("roll", this.roll).toString();
    }
}
