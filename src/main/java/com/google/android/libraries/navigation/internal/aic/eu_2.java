package com.google.android.libraries.navigation.internal.aic;

import com.google.android.libraries.navigation.internal.style.ay_2;

// Accepts only numbers that map to a known enum value.
final class eu_2 implements ay_2 {
    public static final ay_2 a = new eu_2();

    private eu_2() {}

    @Override
    public final boolean a(int i) {
        return et_2.c_2.a_2.a(i) != null;
    }
}
