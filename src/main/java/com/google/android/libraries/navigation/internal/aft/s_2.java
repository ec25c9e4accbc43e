/*
 * Answers whether an int names a q_2.c_2.b_2 constant: true for 0 through 10, deprecated 3 and 8
 * included.
 */
package com.google.android.libraries.navigation.internal.aft;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class s_2 implements ay_2 {
    public static final ay_2 a = new s_2();

    private s_2() {
    }

    @Override
    public final boolean a(final int i) {
        return q_2.c_2.b_2.a(i) != null;
    }
}
