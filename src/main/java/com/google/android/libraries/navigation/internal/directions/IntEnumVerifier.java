/*
 * Accepts an integer only when TimeZoneMode.forNumber maps it to a constant, and offers that check
 * as the single EnumVerifier held in INSTANCE.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class IntEnumVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new IntEnumVerifier();

    private IntEnumVerifier() {
    }

    @Override
    public final boolean isValid(int i) {
        return TimeZoneMode.forNumber(i) != null;
    }
}
