/*
 * Accepts exactly the ints 0 to 4, the values DirectionalMovement.forNumber maps to a constant. It
 * is shared through INSTANCE.
 */
package com.google.android.libraries.navigation.internal.navstate;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class DirectionalMovementVerifier implements ay_2 {
    public static final ay_2 INSTANCE = new DirectionalMovementVerifier();

    @Override
    public final boolean a(int value) {
        return DirectionalMovement.forNumber(value) != null;
    }

    private DirectionalMovementVerifier() {
    }
}
