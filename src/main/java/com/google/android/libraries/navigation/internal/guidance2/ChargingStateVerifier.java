/*
 * Accepts a charging type number exactly when ChargingCue.ChargingState.forNumber maps it to a
 * constant, so 0 to 3 pass and values such as 4 or -1 fail.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class ChargingStateVerifier implements EnumVerifier {
    private ChargingStateVerifier() {
    }

    @Override
    public final boolean isValidNumber(int i) {
        return ChargingCue.ChargingState.forNumber(i) != null;
    }

    public static final EnumVerifier INSTANCE = new ChargingStateVerifier();
}
