/*
 * Reports the car's ignition position as a car-ignition-state metric and also acts as a named
 * metric source. The metric carries only the integer code of the current constant, under the key
 * id.
 */
package com.google.android.libraries.navigation.internal.carsignal;

import com.google.android.libraries.navigation.internal.annotations.AnnotationMarker;
import com.google.android.libraries.navigation.internal.common.ToStringHelper;
import com.google.android.libraries.navigation.internal.metrics.MetricBuilder;
import com.google.android.libraries.navigation.internal.metrics.MetricSource;
import com.google.android.libraries.navigation.internal.metrics.MetricBase;
import com.google.android.libraries.navigation.internal.metrics.MetricValue;

@AnnotationMarker
public final class CarIgnitionState extends MetricBase implements MetricSource {
    public IgnitionState ignitionState;

    /**
     * Each constant has a fixed code, from -1 for INVALID to 5 for START; the metric writes this
     * code, not the ordinal, so INVALID becomes -1 rather than 0.
     */
    public enum IgnitionState {
        IGNITION_STATE_INVALID(-1),
        IGNITION_STATE_UNDEFINED(0),
        IGNITION_STATE_LOCK(1),
        IGNITION_STATE_OFF(2),
        IGNITION_STATE_ACC(3),
        IGNITION_STATE_ON(4),
        IGNITION_STATE_START(5);
        
        public final int value;

        IgnitionState(int i) {
            this.value = i;
        }
    }

    @Override
    public final MetricValue toMetric() {
        // The field starts out null, so calling this before ignitionState is assigned throws
        // NullPointerException.
        return new MetricBuilder("car-ignition-state").addValue("id", this.ignitionState.value);
    }

    @Override
    public final String getDetail() {
        // No detail text is given; callers get null.
        return null;
    }

    @Override
    public final String getName() {
        // The same string as the metric name used in toMetric.
        return "car-ignition-state";
    }

    @Override
    public final boolean isEnabled() {
        // The source reports itself enabled unconditionally, whatever the ignition state.
        return true;
    }

    @Override
    public final String toString() {
        return ToStringHelper.of(this).add("ignitionState", this.ignitionState).toString();
    }
}
