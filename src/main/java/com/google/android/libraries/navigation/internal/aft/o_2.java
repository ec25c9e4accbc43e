/*
 * Answers whether an int names an n_2.b_2 constant: true for 0 through 4, false otherwise.
 */
package com.google.android.libraries.navigation.internal.aft;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class o_2 implements ay_2 {
    public static final ay_2 a = new o_2();

    private o_2() {
    }

    @Override
    public final boolean a(final int i) {
        return n_2.b_2.a(i) != null;
    }
}
