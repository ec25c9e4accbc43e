/*
 * Singleton enum verifier whose range check is true whenever DensityUtils.fromNumber returns a
 * non-null value for the given number.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class IncidentVerifier implements EnumVerifier {
    public static final EnumVerifier instance;
    private IncidentVerifier() {
    }
    @Override
    public final boolean isInRange(int number) {
        return DensityUtils.fromNumber(number) != null;
    }
    static {
        instance = new IncidentVerifier();
    }
}
