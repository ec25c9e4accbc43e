/*
 * Answers whether an int names a q_2.b_2.b_3 constant: true for 0 through 7, false otherwise, such
 * as 8.
 */
package com.google.android.libraries.navigation.internal.aft;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class r_2 implements ay_2 {
    public static final ay_2 a = new r_2();

    private r_2() {
    }

    @Override
    public final boolean a(final int i) {
        return q_2.b_2.b_3.a(i) != null;
    }
}
