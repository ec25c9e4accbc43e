/*
 * Singleton check that accepts an int only when ViewMode.forNumber finds a constant, so 0 to 12
 * pass and 13 fails.
 */
package com.google.android.libraries.navigation.internal.messages6;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class ViewModeVerifier
        implements ay_2 {
    private ViewModeVerifier() {
    }

    @Override
    public final boolean a(final int number) {
        return CameraState.ViewMode.forNumber(number) != null;
    }

    public static final ay_2 INSTANCE;

    static {
        INSTANCE = new ViewModeVerifier();
    }
}
