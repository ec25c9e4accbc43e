/*
 * Maps three navigation audio modes to the numbers 0 through 2 and back again. forNumber gives
 * null for any other number, which NavigationAudioModeVerifier turns into a yes-or-no range check
 * for the message runtime.
 */
package com.google.android.libraries.navigation.internal.actions;

import com.google.android.libraries.navigation.internal.style.EnumLite;
import com.google.android.libraries.navigation.internal.style.EnumVerifier;

public enum NavigationAudioMode implements EnumLite {
    NAVIGATION_AUDIO_MUTED(0),
    NAVIGATION_AUDIO_TRAFFIC_ONLY(1),
    NAVIGATION_AUDIO_ENABLED(2);
    
    public final int value;

    @Override
    public final int getNumber() {
        return this.value;
    }

    @Override
    public final String toString() {
        // Debug string with the class name, identity hash in hex, number and name, for example
        // number=1 name=NAVIGATION_AUDIO_TRAFFIC_ONLY.
        return "<" + NavigationAudioMode.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name() + '>';
    }

    NavigationAudioMode(int value) {
        this.value = value;
    }

    public static NavigationAudioMode forNumber(int number) {
        if (number == 0) {
            return NAVIGATION_AUDIO_MUTED;
        }
        if (number == 1) {
            return NAVIGATION_AUDIO_TRAFFIC_ONLY;
        }
        // Numbers other than 0..2, such as 3 or -1, return null rather than falling back to
        // NAVIGATION_AUDIO_MUTED.
        if (number != 2) {
            return null;
        }
        return NAVIGATION_AUDIO_ENABLED;
    }

    public static EnumVerifier getVerifier() {
        return NavigationAudioModeVerifier.INSTANCE;
    }
}
