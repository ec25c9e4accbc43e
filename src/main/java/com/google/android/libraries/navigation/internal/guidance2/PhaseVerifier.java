/*
 * Accepts an integer as a phase exactly when WaypointPlan.Phase.forNumber returns a constant, so 0
 * through 3 pass and any other number fails.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.EnumVerifier;

final class PhaseVerifier implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new PhaseVerifier();

    @java.lang.Override
    public final boolean isValid(int number) {
        return WaypointPlan.Phase.forNumber(number) != null;
    }

    private PhaseVerifier() {
    }
}
