package com.google.android.libraries.navigation.internal.aic;

import com.google.android.libraries.navigation.internal.style.ay_2;

// Accepts only numbers that map to a known enum value.
final class ev_2 implements ay_2 {
    public static final ay_2 a = new ev_2();

    private ev_2() {}

    @Override
    public final boolean a(int i) {
        return et_2.f.a_2.a(i) != null;
    }
}
