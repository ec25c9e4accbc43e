/*
 * Singleton check that passes an int exactly when UnitSystem.StepCuePriority.forNumber finds a
 * constant, so 0, 1 and 2 pass and every other value fails.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class StepCuePriorityVerifier implements ay_2 {
    public static final ay_2 INSTANCE = new StepCuePriorityVerifier();

    private StepCuePriorityVerifier() {
    }

    @Override
    public final boolean a(int value) {
        return UnitSystem.StepCuePriority.forNumber(value) != null;
    }
}
