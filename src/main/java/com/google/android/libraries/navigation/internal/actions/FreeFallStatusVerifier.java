/*
 * Accepts an int exactly when SensorReport.FreeFallStatus.forNumber maps it to a constant, so 0 to
 * 4 pass and 5 or -1 fail.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class FreeFallStatusVerifier implements EnumVerifier {
    public static final EnumVerifier instance = new FreeFallStatusVerifier();

    private FreeFallStatusVerifier() {
    }

    @Override
    public final boolean isValid(int number) {
        return SensorReport.FreeFallStatus.forNumber(number) != null;
    }
}
