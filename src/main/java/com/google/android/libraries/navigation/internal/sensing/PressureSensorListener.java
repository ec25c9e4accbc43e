/*
 * Reads the device pressure sensor and posts thinned, time-corrected readings to the event bus.
 * start registers this listener and records whether registration succeeded or no sensor exists;
 * stop unregisters it. Each accepted event becomes a PressureReading with its time clamped and its
 * value converted to pascals.
 */
package com.google.android.libraries.navigation.internal.sensing;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

import com.google.android.apps.gmm.location.navigation.HoistedMetric;
import com.google.android.apps.gmm.location.navigation.SessionMetrics;
import com.google.android.apps.gmm.location.navigation.SessionType;
import com.google.android.libraries.navigation.internal.events.EventBus2;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.metrics.ProviderKeys;
import com.google.android.libraries.navigation.internal.metrics.IntMetric;
import com.google.android.libraries.navigation.internal.recording.MetricsRecorder;
import com.google.android.libraries.navigation.internal.time.Clock;

public final class PressureSensorListener implements SensorEventListener {

    private static final Logger2 logger = Logger2.create("com/google/android/libraries/navigation/internal/es/g");

    private final Sensor pressureSensor;

    private final SensorManager sensorManager;

    private final EventBus2 eventBus;

    private final Clock clock;

    private MetricsRecorder metricsRecorder;

    /**
     * Starts at 0, so the first event passes the 900 ms gate once its sensor timestamp is at least
     * 0.9 s.
     */
    private long lastEventTimestampNanos = 0;

    public PressureSensorListener(EventBus2 eventBus2, SensorManager sensorManager, Clock clock) {
        this.eventBus = eventBus2;
        this.clock = clock;
        this.sensorManager = sensorManager;
        // Type 6 is Sensor.TYPE_PRESSURE. The result is null when the device has no such sensor,
        // which start records as a failed start.
        this.pressureSensor = sensorManager.getDefaultSensor(6);
    }

    public final void start(MetricsRecorder metricsRecorder) {
        this.metricsRecorder = metricsRecorder;
        if (this.pressureSensor == null) {
            SessionMetrics.recordStarted(metricsRecorder, SessionType.PRESSURE_STARTED, false);
        } else {
            // Requests a 1,000,000 µs (1 s) sampling period, delivered on a Handler for the
            // calling thread, which therefore needs a Looper. The recorded outcome is
            // registerListener's return value.
            SessionMetrics.recordStarted(metricsRecorder, SessionType.PRESSURE_STARTED, this.sensorManager.registerListener(this, this.pressureSensor, 1000000, new Handler()));
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        float[] values = sensorEvent.values;
        // Events from other sensor types, or events with no values, are ignored.
        if (sensorEvent.sensor.getType() == 6 && values.length > 0) {
            long timestamp = sensorEvent.timestamp;
            // At most one reading every 900 ms.
            if (timestamp - this.lastEventTimestampNanos >= 900000000) {
                // Only accepted events move the reference timestamp, so a burst of events yields
                // at most one reading per 900 ms.
                this.lastEventTimestampNanos = timestamp;
                long nowMs = this.clock.elapsedRealtimeMillis();
                // Sensor timestamps are in nanoseconds; dividing by 1,000,000 gives milliseconds
                // to compare with the clock's elapsed-realtime milliseconds.
                long eventTimeMs = sensorEvent.timestamp / 1000000;
                long earliestAllowedMs = nowMs - 500;
                // Example: with now at 20,000 ms and an event at 19,200 ms, the floor is 19,500
                // ms, so the reading is stamped 19,500 ms and a laggy-pressure metric is recorded.
                // A raw value of 1013.25 is then posted as 101325 Pa.
                if (eventTimeMs < earliestAllowedMs) {
                    MetricsRecorder metricsRecorder = this.metricsRecorder;
                    if (metricsRecorder != null) {
                        ((IntMetric) metricsRecorder.get(ProviderKeys.LOCATION_EVENTS)).record(HoistedMetric.LAGGY_PRESSURE_TIME_HOISTED.code);
                    }
                    eventTimeMs = earliestAllowedMs;
                }
                // Sensor reports hectopascals.
                this.eventBus.post(new PressureReading(eventTimeMs, values[0] * 100.0f));
                return;
            }
            return;
        }
    }

    public final void stop() {
        // Removes this listener from every sensor it was registered for; the recorder set by start
        // is kept.
        this.sensorManager.unregisterListener(this);
    }
}
