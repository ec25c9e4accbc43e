/*
 * Reports whether an int is one of the numbers DisplayState.MuteLevel.forNumber maps to a
 * constant, using one shared instance.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class MuteLevelVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new MuteLevelVerifier();

    private MuteLevelVerifier() {
    }

    @Override
    public final boolean isValidNumber(int number) {
        // True for 0 through 3; 4, -1 or any other number gets null from forNumber and so false.
        return DisplayState.MuteLevel.forNumber(number) != null;
    }
}
