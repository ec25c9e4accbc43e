/*
 * Immutable event that pairs a reading time in milliseconds with a pressure in pascals. Its log
 * record holds both fields, while toString also shows an altitude derived from the pressure.
 */
package com.google.android.libraries.navigation.internal.sensing;

import com.google.android.libraries.navigation.internal.base.ToStringHelper;
import com.google.android.libraries.navigation.internal.eventlog.LoggableEvent;
import com.google.android.libraries.navigation.internal.eventlog.LogProto;
import com.google.android.libraries.navigation.internal.eventlog.LogProtoBuilder;

public final class PressureReading extends LoggableEvent {

    public final long timeMs;

    public final float pascals;

    public PressureReading(long timeMs, float pascals) {
        this.timeMs = timeMs;
        this.pascals = pascals;
    }

    // Relative altitude in meters for a pressure in pascals (barometric formula).
    private static double relativeMeters(float f) {
        // Example: 101325 Pa gives 101325^0.190263 ≈ 8.962; times 4946.62 that is ≈ 44331.6, so
        // the result is about 0 m. Lower pressures give positive heights.
        return 44331.5d - (Math.pow((double) f, 0.190263d) * 4946.62d);
    }

    @Override
    public final String toString() {
        return ToStringHelper.of(this).add("timeMs", this.timeMs).add("pascals", this.pascals).add("relative meters", relativeMeters(this.pascals)).toString();
    }

    @Override
    public final LogProto toLogProto() {
        return new LogProtoBuilder("pressure").add("timeMs", this.timeMs).add("pascals", this.pascals);
    }
}
