/*
 * Singleton ay_2 backed by k_2.a, so a(int) is true for 0, 1 and 2 and false for any other int.
 */
package com.google.android.libraries.navigation.internal.abc;

import com.google.android.libraries.navigation.internal.style.ay_2;

final class j_2 implements ay_2 {
    public static final ay_2 a = new j_2();

    private j_2() {
    }

    @Override
    public final boolean a(int value) {
        return k_2.a(value) != null;
    }
}
