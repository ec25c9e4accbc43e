/*
 * Accepts an int exactly when SensorReport.SensorType.forNumber maps it to a constant, so 0, 1 and
 * 2 pass and 3 fails.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class SensorTypeVerifier implements EnumVerifier {
    public static final EnumVerifier instance = new SensorTypeVerifier();

    private SensorTypeVerifier() {
    }

    @Override
    public final boolean isValid(int number) {
        return SensorReport.SensorType.forNumber(number) != null;
    }
}
