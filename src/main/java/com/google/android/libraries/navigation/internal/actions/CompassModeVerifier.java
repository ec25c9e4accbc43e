/*
 * Reports whether an int is a known CompassMode number by asking CompassMode.forNumber for a
 * non-null result, so 3 passes and 4 fails; callers share the one stateless INSTANCE.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class CompassModeVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new CompassModeVerifier();

    private CompassModeVerifier() {
    }

    @Override
    public final boolean isInRange(int number) {
        return CompassMode.forNumber(number) != null;
    }
}
