/*
 * Accepts an int exactly when UnitEnum.forNumber returns a non-null constant for it. It is shared
 * through INSTANCE.
 */
package com.google.android.libraries.navigation.internal.navstate;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class UnitEnumVerifier implements ay_2 {
    public static final ay_2 INSTANCE = new UnitEnumVerifier();

    @Override
    public final boolean a(int value) {
        return UnitEnum.forNumber(value) != null;
    }

    private UnitEnumVerifier() {
    }
}
