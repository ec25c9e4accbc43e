package com.google.android.libraries.navigation.internal.aic;

import com.google.android.libraries.navigation.internal.style.ay_2;

// Accepts only numbers that map to a known enum value.
final class ew_2 implements ay_2 {
    public static final ay_2 a = new ew_2();

    private ew_2() {}

    @Override
    public final boolean a(int i) {
        return et_2.i_2.a_2.a(i) != null;
    }
}
