/*
 * Reports whether an int is one of the numbers that CameraState.CameraMode2.forNumber maps to a
 * constant, through one shared instance.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class CameraModeVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new CameraModeVerifier();

    private CameraModeVerifier() {
    }

    @Override
    public final boolean isValidNumber(int number) {
        // True for 0 through 7; any other number, such as 8 or -1, gets null from forNumber and so
        // false.
        return CameraState.CameraMode2.forNumber(number) != null;
    }
}
