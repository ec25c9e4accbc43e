/*
 * Checks int numbers: the shared instance a answers true exactly when o_2.a_2.a maps the number to
 * a constant, that is 0, 1 or 2.
 */
package com.google.android.libraries.navigation.internal.trip;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class p_2 implements ay_2 {
    public static final ay_2 a = new p_2();

    private p_2() {
    }

    @Override // com.google.android.libraries.navigation.internal.agt.ay_2
    public final boolean a(int number) {
        return o_2.a_2.a(number) != null;
    }
}
