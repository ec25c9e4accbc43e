/*
 * Holds one wheel speed reading and emits it as a car-wheelspeed metric under the key speed.
 */
package com.google.android.libraries.navigation.internal.carsignal;

import com.google.android.libraries.navigation.internal.annotations.AnnotationMarker;
import com.google.android.libraries.navigation.internal.common.ToStringHelper;
import com.google.android.libraries.navigation.internal.metrics.MetricBase;
import com.google.android.libraries.navigation.internal.metrics.MetricBuilder;
import com.google.android.libraries.navigation.internal.metrics.MetricValue;

@AnnotationMarker
public final class CarWheelSpeed extends MetricBase {
    public float wheelSpeed;

    @Override
    public final MetricValue toMetric() {
        // The float goes through addValue, the builder call the other classes use for integer
        // entries, rather than addFloat.
        return new MetricBuilder("car-wheelspeed").addValue("speed", this.wheelSpeed);
    }

    @Override
    public final String toString() {
        // The string label is wheelSpeed, while the metric key is speed.
        return ToStringHelper.of(this).add("wheelSpeed", this.wheelSpeed).toString();
    }
}
