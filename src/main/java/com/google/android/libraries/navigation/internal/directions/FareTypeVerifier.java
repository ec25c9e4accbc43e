/*
 * Accepts an integer only when FareType.forNumber maps it to a constant, and shares that check
 * through one EnumVerifier instance.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class FareTypeVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new FareTypeVerifier();

    private FareTypeVerifier() {
    }

    @Override
    public final boolean isValid(int i) {
        return FareType.forNumber(i) != null;
    }
}
