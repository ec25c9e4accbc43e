/*
 * Accepts only 0, 1, and 2, the numbers Toggle.forNumber maps to a constant. It is shared through
 * INSTANCE.
 */
package com.google.android.libraries.navigation.internal.navstate;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class ToggleVerifier implements ay_2 {
    public static final ay_2 INSTANCE = new ToggleVerifier();

    @Override
    public final boolean a(int value) {
        return DirectionsProto.ToggleSettings.Toggle.forNumber(value) != null;
    }

    private ToggleVerifier() {
    }
}
