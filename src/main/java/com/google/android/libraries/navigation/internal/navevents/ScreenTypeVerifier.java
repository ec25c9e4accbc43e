/*
 * Reports whether an int is one of the numbers DisplayState.ScreenType.forNumber maps to a
 * constant, using one shared instance.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class ScreenTypeVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new ScreenTypeVerifier();

    private ScreenTypeVerifier() {
    }

    @Override
    public final boolean isValidNumber(int number) {
        // True for 0 through 4; any other value makes forNumber return null, so the result is
        // false.
        return DisplayState.ScreenType.forNumber(number) != null;
    }
}
