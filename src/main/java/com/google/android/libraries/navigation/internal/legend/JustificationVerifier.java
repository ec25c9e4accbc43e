/*
 * Checks enum codes for Annotation2.Justification: a number is valid exactly when forNumber maps
 * it to a constant, so 1 to 3 pass and 0 fails.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class JustificationVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new JustificationVerifier();

    private JustificationVerifier() {
    }

    @Override
    public final boolean isValidValue(int i) {
        return Annotation2.Justification.forNumber(i) != null;
    }
}
