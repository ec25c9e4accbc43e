/*
 * Answers whether a number names an i_2 constant by trying i_2.a: 0 through 4 pass, 5 fails.
 */
package com.google.android.libraries.navigation.internal.aic;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class k_2 implements ay_2 {
    public static final ay_2 a = new k_2();

    private k_2() {}

    @Override
    public final boolean a(int number) {
        return i_2.a(number) != null;
    }
}
