package com.google.android.libraries.navigation.internal.metrics2;

/**
 * Holds the shared factory for telemetry metrics.
 */
public final class TelemetryModule {

    /** Factory that creates {@link MetricsCounters} instances. */
    public static final MetricsFactory factory = new MetricsFactory();
}
