/*
 * Accepts a number exactly when Resolution.forNumber maps it, so 0 to 21 pass and every other int
 * fails; INSTANCE is the shared object.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class ResolutionVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new ResolutionVerifier();

    private ResolutionVerifier() {
    }

    @Override
    public final boolean isValidValue(int number) {
        return Resolution.forNumber(number) != null;
    }
}
