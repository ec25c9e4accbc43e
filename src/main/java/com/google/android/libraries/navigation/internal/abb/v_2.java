/*
 * Singleton ay_2 whose check a(int) is true exactly when s_2.e_2.b_2.a returns non-null for the
 * value.
 */
package com.google.android.libraries.navigation.internal.abb;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class v_2 implements ay_2 {
    public static final ay_2 a = new v_2();

    private v_2() {
    }

    @Override
    public final boolean a(int value) {
        return s_2.e_2.b_2.a(value) != null;
    }
}
