/*
 * Reports whether an int is one of the numbers CameraState.ManeuverMoment.forNumber maps to a
 * constant, through one shared instance.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class ManeuverMomentVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new ManeuverMomentVerifier();

    private ManeuverMomentVerifier() {
    }

    @Override
    public final boolean isValidNumber(int number) {
        // True for 0 through 4; any other value gets null from forNumber and so false.
        return CameraState.ManeuverMoment.forNumber(number) != null;
    }
}
