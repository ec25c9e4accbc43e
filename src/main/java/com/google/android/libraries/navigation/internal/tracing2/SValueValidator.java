/*
 * Reports whether ChannelType.forNumber returns a non-null constant for a number; the private
 * constructor makes INSTANCE the only instance outside this class.
 */
package com.google.android.libraries.navigation.internal.tracing2;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class SValueValidator implements ay_2 {
    public static final ay_2 INSTANCE = new SValueValidator();

    private SValueValidator() {
    }

    @Override
    public final boolean a(int number) {
        return ChannelType.forNumber(number) != null;
    }
}
