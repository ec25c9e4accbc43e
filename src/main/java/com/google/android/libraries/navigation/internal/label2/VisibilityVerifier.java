/*
 * Singleton check that passes an int exactly when Visibility2.forNumber finds a constant, so only
 * 0, 1 and 2 pass.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class VisibilityVerifier implements ay_2 {
    public static final ay_2 INSTANCE = new VisibilityVerifier();

    private VisibilityVerifier() {
    }

    @Override
    public final boolean a(int value) {
        return Visibility2.forNumber(value) != null;
    }
}
