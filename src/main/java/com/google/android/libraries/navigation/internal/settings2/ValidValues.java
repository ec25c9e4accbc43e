/*
 * Accepts an enum number exactly when DefaultStrings.forNumber maps it to non-null, through one
 * shared stateless instance.
 */
package com.google.android.libraries.navigation.internal.settings2;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class ValidValues implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new ValidValues();

    private ValidValues() {
    }

    @Override // com.google.android.libraries.navigation.internal.style.EnumVerifier
    public final boolean test(int i) {
        return DefaultStrings.forNumber(i) != null;
    }
}
