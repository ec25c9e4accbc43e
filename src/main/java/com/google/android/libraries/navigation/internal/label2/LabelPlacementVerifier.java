/*
 * Singleton check that passes an int exactly when PassPointConverter.forNumber returns non-null
 * for it; the private constructor keeps INSTANCE as the only instance.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class LabelPlacementVerifier implements ay_2 {
    public static final ay_2 INSTANCE = new LabelPlacementVerifier();

    private LabelPlacementVerifier() {
    }

    @Override
    public final boolean a(int value) {
        return PassPointConverter.forNumber(value) != null;
    }
}
