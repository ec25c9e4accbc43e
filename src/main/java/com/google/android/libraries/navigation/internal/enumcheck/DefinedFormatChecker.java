/*
 * Reports whether an int is a known number by asking Alert.formatConverter.forNumber for a match;
 * INSTANCE is the only object, since the constructor is private.
 */
package com.google.android.libraries.navigation.internal.enumcheck;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class DefinedFormatChecker implements EnumVerifier {

    public static final EnumVerifier INSTANCE = new DefinedFormatChecker();

    private DefinedFormatChecker() {
    }

    @Override
    public final boolean isInRange(int number) {
        return Alert.formatConverter.forNumber(number) != null;
    }
}
