/*
 * Tells whether an int is a defined TargetMatchMode number by asking TargetMatchMode.forNumber, so
 * 0, 1 and 2 pass and any other value fails.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class TargetMatchModeVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new TargetMatchModeVerifier();

    private TargetMatchModeVerifier() {
    }

    @Override // com.google.android.libraries.navigation.internal.style.EnumVerifier
    public final boolean isInRange(int number) {
        return TargetMatchMode.forNumber(number) != null;
    }
}
