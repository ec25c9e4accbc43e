/*
 * Reports whether PriorityLevel.forNumber returns a non-null constant for a number; the private
 * constructor makes INSTANCE the only instance outside this class.
 */
package com.google.android.libraries.navigation.internal.tracing2;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class TValueValidator implements ay_2 {
    public static final ay_2 INSTANCE = new TValueValidator();

    private TValueValidator() {
    }

    @Override
    public final boolean a(int number) {
        return PriorityLevel.forNumber(number) != null;
    }
}
