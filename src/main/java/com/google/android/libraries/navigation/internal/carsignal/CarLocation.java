/*
 * Reports a car location reading as a metric named car-location and leaves the metric assembly to
 * SensorBase.buildMetric.
 */
package com.google.android.libraries.navigation.internal.carsignal;

import com.google.android.libraries.navigation.internal.annotations.AnnotationMarker;
import com.google.android.libraries.navigation.internal.metrics.MetricValue;
import com.google.android.libraries.navigation.internal.sensing.SensorBase;

@AnnotationMarker
public final class CarLocation extends SensorBase {
    @Override
    public final MetricValue toMetric() {
        return buildMetric("car-location");
    }

    /**
     * The class is final, so the protected constructor limits creation to this package; it hands
     * null to SensorBase.
     */
    protected CarLocation() {
        super(null);
    }
}
