/*
 * Singleton ay_2 whose check a(int) is true exactly when s_2.e_2.c_2.a returns non-null for the
 * value.
 */
package com.google.android.libraries.navigation.internal.abb;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class w_2 implements ay_2 {
    public static final ay_2 a = new w_2();

    private w_2() {
    }

    @Override
    public final boolean a(int value) {
        return s_2.e_2.c_2.a(value) != null;
    }
}
