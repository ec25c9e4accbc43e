/*
 * Tells whether an int is a defined StyleOptions.BlendMode number by asking BlendMode.forNumber,
 * so 0, 1 and 2 pass and any other value, such as 3 or -1, fails.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class BlendModeVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new BlendModeVerifier();

    private BlendModeVerifier() {
    }

    @Override // com.google.android.libraries.navigation.internal.style.EnumVerifier
    public final boolean isInRange(int number) {
        return StyleOptions.BlendMode.forNumber(number) != null;
    }
}
