/*
 * Reports whether a number maps to a RerouteDecision.DecisionAction, so 1, 2 and 3 pass while 0 or
 * any other number fails; the private constructor leaves INSTANCE as the only object.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class DecisionActionVerifier implements ay_2 {
    public static final ay_2 INSTANCE = new DecisionActionVerifier();

    private DecisionActionVerifier() {
    }

    @Override
    public final boolean a(int number) {
        return RerouteRequest.RerouteDecision.DecisionAction.forNumber(number) != null;
    }
}
