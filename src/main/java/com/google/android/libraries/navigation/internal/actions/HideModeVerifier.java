/*
 * Reports whether an int is a valid HideSettings.HideMode number by checking forNumber for a
 * non-null result, so 0..2 pass and 3 fails; one shared INSTANCE serves all callers.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class HideModeVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new HideModeVerifier();

    private HideModeVerifier() {
    }

    @Override
    public final boolean isInRange(int number) {
        return HideSettings.HideMode.forNumber(number) != null;
    }
}
