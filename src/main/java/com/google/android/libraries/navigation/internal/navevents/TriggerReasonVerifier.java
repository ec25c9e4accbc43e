/*
 * Offers one shared checker whose a(i) is true exactly when
 * TriggerMessage.TriggerReason.forNumber(i) finds a constant, so 0 to 37 pass and 38 fails.
 */
package com.google.android.libraries.navigation.internal.navevents;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class TriggerReasonVerifier implements ay_2
{
    public static final ay_2 INSTANCE;

    static {
        INSTANCE = new TriggerReasonVerifier();
    }

    private TriggerReasonVerifier() {
    }

    @Override
    public final boolean a(final int i) {
        return TriggerMessage.TriggerReason.forNumber(i) != null;
    }
}
