/*
 * Reports whether an int is one of the numbers that MarkerState.AltitudeMode.forNumber maps to a
 * constant, through one shared instance.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class AltitudeModeVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new AltitudeModeVerifier();

    private AltitudeModeVerifier() {
    }

    @Override
    public final boolean isValidNumber(int number) {
        // True for 0, 1 and 2, the numbers that have constants; false for 3 or -1, where forNumber
        // returns null.
        return MarkerState.AltitudeMode.forNumber(number) != null;
    }
}
