/*
 * Singleton check that accepts an int only when CameraType.forNumber finds a constant for it, so 0
 * to 3 pass and 4 fails.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class CameraTypeVerifier
        implements ay_2 {
    private CameraTypeVerifier() {
    }

    @Override
    public final boolean a(final int number) {
        return CameraState.CameraType.forNumber(number) != null;
    }

    public static final ay_2 INSTANCE;

    static {
        INSTANCE = new CameraTypeVerifier();
    }
}
