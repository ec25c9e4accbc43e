/*
 * Accepts an integer only when RouteAvoidanceProto.PassType.forNumber knows it, so 0, 1, 16 and 17
 * pass and every other value fails.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class PassTypeVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new PassTypeVerifier();

    private PassTypeVerifier() {
    }

    @Override
    public final boolean isValid(int i) {
        return RouteAvoidanceProto.PassType.forNumber(i) != null;
    }
}
