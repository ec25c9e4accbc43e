/*
 * Reports whether an int is one of the numbers DisplayState.LocationStatus.forNumber maps to a
 * constant, using one shared instance.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class LocationStatusVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new LocationStatusVerifier();

    private LocationStatusVerifier() {
    }

    @Override
    public final boolean isValidNumber(int number) {
        // True for 0 through 4; any other number, such as 5 or -1, makes forNumber return null, so
        // the result is false.
        return DisplayState.LocationStatus.forNumber(number) != null;
    }
}
