/*
 * Holds one gyroscope sample on three axes and emits it as a car-gyroscope metric with float
 * entries x, y and z, or as a matching debug string.
 */
package com.google.android.libraries.navigation.internal.carsignal;

import com.google.android.libraries.navigation.internal.annotations.AnnotationMarker;
import com.google.android.libraries.navigation.internal.common.ToStringHelper;
import com.google.android.libraries.navigation.internal.metrics.MetricBase;
import com.google.android.libraries.navigation.internal.metrics.MetricBuilder;
import com.google.android.libraries.navigation.internal.metrics.MetricValue;

@AnnotationMarker
public final class CarGyroscope extends MetricBase {
    public float gyroZ;
    /**
     * Only the z axis is public; x and y are private, nothing here assigns them, and they keep
     * 0.0f.
     */
    private float gyroX;
    private float gyroY;

    @Override
    public final MetricValue toMetric() {
        return new MetricBuilder("car-gyroscope").addFloat("x", this.gyroX).addFloat("y", this.gyroY).addFloat("z", this.gyroZ);
    }

    @Override
    public final String toString() {
        return ToStringHelper.of(this).add("x", this.gyroX).add("y", this.gyroY).add("z", this.gyroZ).toString();
    }
}
