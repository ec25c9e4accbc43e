/*
 * Accepts a number exactly when `IndicatorState.forNumber` recognises it, that is 0, 1 or 2,
 * through one shared instance.
 */
package com.google.android.libraries.navigation.internal.acs;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class IndicatorValidator implements ay_2 {
    public static final ay_2 INSTANCE = new IndicatorValidator();

    private IndicatorValidator() {
    }

    @Override
    public final boolean a(int number) {
        return TelemetryProto.Sample.IndicatorState.forNumber(number) != null;
    }
}
