/*
 * A single shared checker that accepts an int exactly when AudioStatusEvent.Outcome.forNumber maps
 * it to a constant, that is 0 through 4.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class PlaybackOutcomeVerifier implements ay_2 {
    public static final ay_2 VERIFIER = new PlaybackOutcomeVerifier();

    private PlaybackOutcomeVerifier() {
    }

    @Override
    public final boolean a(int i10) {
        return AudioStatusEvent.Outcome.forNumber(i10) != null;
    }
}
