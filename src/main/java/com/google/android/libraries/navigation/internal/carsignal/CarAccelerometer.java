/*
 * Holds one three-axis acceleration sample and turns it into a metric named car-accelerometer with
 * float entries x, y and z, or into a debug string that uses the same keys.
 */
package com.google.android.libraries.navigation.internal.carsignal;

import com.google.android.libraries.navigation.internal.annotations.AnnotationMarker;
import com.google.android.libraries.navigation.internal.common.ToStringHelper;
import com.google.android.libraries.navigation.internal.metrics.MetricBase;
import com.google.android.libraries.navigation.internal.metrics.MetricBuilder;
import com.google.android.libraries.navigation.internal.metrics.MetricValue;

@AnnotationMarker
public final class CarAccelerometer extends MetricBase {
    /**
     * All three axes are public and mutable and are set directly by whoever fills the sample; a
     * new instance reads 0.0f on every axis.
     */
    public float accelerationX;
    public float accelerationY;
    public float accelerationZ;

    @Override
    public final MetricValue toMetric() {
        // Entries are added in x, y, z order, matching the order in toString.
        return new MetricBuilder("car-accelerometer").addFloat("x", this.accelerationX).addFloat("y", this.accelerationY).addFloat("z", this.accelerationZ);
    }

    @Override
    public final String toString() {
        return ToStringHelper.of(this).add("x", this.accelerationX).add("y", this.accelerationY).add("z", this.accelerationZ).toString();
    }
}
