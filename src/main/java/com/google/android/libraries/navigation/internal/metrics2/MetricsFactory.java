package com.google.android.libraries.navigation.internal.metrics2;

import com.google.android.libraries.navigation.internal.factory.Factory;

/**
 * Factory for telemetry recorders; see {@link TelemetryModule#factory} for a shared instance.
 */
public final class MetricsFactory implements Factory {
    @Override
    public final Object get() {
        // Each call returns new counters; TelemetryModule.factory shares the factory, not the
        // counters.
        return new MetricsCounters();
    }
}
