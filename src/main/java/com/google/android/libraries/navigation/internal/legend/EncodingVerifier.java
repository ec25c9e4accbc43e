/*
 * Accepts a number exactly when Encoding.forNumber maps it, so 0 to 3 pass and all other ints
 * fail; INSTANCE is the shared object.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class EncodingVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new EncodingVerifier();

    private EncodingVerifier() {
    }

    @Override
    public final boolean isValidValue(int number) {
        return Encoding.forNumber(number) != null;
    }
}
