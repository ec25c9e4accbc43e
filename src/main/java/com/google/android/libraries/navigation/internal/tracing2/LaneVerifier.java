/*
 * Accepts an integer exactly when LaneCodes.Lane.Turn.forNumber maps it to a non-null constant,
 * through one shared stateless instance.
 */
package com.google.android.libraries.navigation.internal.tracing2;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class LaneVerifier implements ay_2 {
    public static final ay_2 INSTANCE = new LaneVerifier();

    private LaneVerifier() {
    }

    @Override
    public final boolean a(int number) {
        return LaneCodes.Lane.Turn.forNumber(number) != null;
    }
}
