/*
 * Reports true exactly for the numbers b_2.a_2.a maps to a constant, 0 to 3; a holds its only
 * instance.
 */
package com.google.android.libraries.navigation.internal.aic;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class dr_2 implements ay_2 {
    public static final ay_2 a = new dr_2();

    private dr_2() {
    }

    @Override
    public final boolean a(int i) {
        return dq_2.b_2.a_2.a(i) != null;
    }
}
