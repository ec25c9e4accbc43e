package com.google.android.libraries.navigation.internal.aic;

import com.google.android.libraries.navigation.internal.style.ay_2;

// Accepts only numbers that map to a known enum value.
final class es_2 implements ay_2 {
    public static final ay_2 a = new es_2();

    private es_2() {}

    @Override
    public final boolean a(int i) {
        return er_2.a(i) != null;
    }
}
