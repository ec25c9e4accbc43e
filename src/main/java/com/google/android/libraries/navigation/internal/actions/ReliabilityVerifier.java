/*
 * Accepts an int exactly when SensorReport.Reliability.forNumber returns a constant: 0 to 3 and
 * 127 pass, while 4 or 126 fail.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class ReliabilityVerifier implements EnumVerifier {
    public static final EnumVerifier instance = new ReliabilityVerifier();

    private ReliabilityVerifier() {
    }

    @Override
    public final boolean isValid(int number) {
        return SensorReport.Reliability.forNumber(number) != null;
    }
}
