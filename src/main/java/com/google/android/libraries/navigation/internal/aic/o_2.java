/*
 * Checks whether a number names an n_2.a_2 constant by looking it up: 0 through 15 pass, 16 fails.
 */
package com.google.android.libraries.navigation.internal.aic;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class o_2 implements ay_2 {
    public static final ay_2 a = new o_2();

    private o_2() {}

    @Override
    public final boolean a(int number) {
        return n_2.a_2.a(number) != null;
    }
}
