/*
 * Single shared validator that accepts an int only when ClockType.fromNumber maps it to a
 * constant, so 0 to 2 pass and 3 fails.
 */
package com.google.android.libraries.navigation.internal.navroute;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class ClockTypeValidator
        implements
        ay_2 {
    public static final ay_2 INSTANCE = new ClockTypeValidator();

    private ClockTypeValidator() {
    }

    @Override
    public final boolean a(int number) {
        return ClockType.fromNumber(number) != null;
    }
}
