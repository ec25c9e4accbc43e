/*
 * Provides one shared checker that reports true exactly when
 * RerouteMessage.RerouteReason.forNumber recognizes an int, so 0 to 2 pass and 3 fails.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class RerouteReasonVerifier implements ay_2
{
    public static final ay_2 INSTANCE;

    static {
        INSTANCE = new RerouteReasonVerifier();
    }

    private RerouteReasonVerifier() {
    }

    @Override
    public final boolean a(final int i) {
        return RerouteMessage.RerouteReason.forNumber(i) != null;
    }
}
