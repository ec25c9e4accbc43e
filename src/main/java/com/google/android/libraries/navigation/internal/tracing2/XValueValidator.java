/*
 * Reports whether StateKind.forNumber returns a non-null constant for a number; the private
 * constructor makes INSTANCE the only instance outside this class.
 */
package com.google.android.libraries.navigation.internal.tracing2;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class XValueValidator implements ay_2 {
    public static final ay_2 INSTANCE = new XValueValidator();

    private XValueValidator() {
    }

    @Override
    public final boolean a(int number) {
        return StateKind.forNumber(number) != null;
    }
}
