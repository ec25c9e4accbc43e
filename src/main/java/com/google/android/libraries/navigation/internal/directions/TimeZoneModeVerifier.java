/*
 * Accepts an int only when RouteTimeType.forNumber maps it, so 0 and 1 pass and 2 fails;
 * RouteTimeType returns this instance as its verifier.
 */
package com.google.android.libraries.navigation.internal.directions;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class TimeZoneModeVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new TimeZoneModeVerifier();

    private TimeZoneModeVerifier() {
    }

    @Override
    public final boolean isInRange(int i) {
        return RouteTimeType.forNumber(i) != null;
    }
}
