package com.google.android.libraries.navigation.internal.aic;

import com.google.android.libraries.navigation.internal.style.ay_2;

// Accepts only numbers that map to a known enum value.
final class ex_2 implements ay_2 {
    public static final ay_2 a = new ex_2();

    private ex_2() {}

    @Override
    public final boolean a(int i) {
        return et_2.j_2.b_2.a(i) != null;
    }
}
