/*
 * Reports whether an int is a valid NavigationAudioMode number by testing
 * NavigationAudioMode.forNumber for non-null, so 2 passes and 3 fails; callers share the stateless
 * INSTANCE.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class NavigationAudioModeVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new NavigationAudioModeVerifier();

    private NavigationAudioModeVerifier() {
    }

    @Override
    public final boolean isInRange(int number) {
        return NavigationAudioMode.forNumber(number) != null;
    }
}
