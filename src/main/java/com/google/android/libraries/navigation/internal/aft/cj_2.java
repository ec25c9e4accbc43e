package com.google.android.libraries.navigation.internal.aft;

// Accepts only numbers that map to a ch_2.c_2 constant.
final class cj_2 implements com.google.android.libraries.navigation.internal.agt.ay_2 {
    public static final com.google.android.libraries.navigation.internal.agt.ay_2 a = new cj_2();

    private cj_2() {
    }

    @Override
    public final boolean a(int object) {
        return ch_2.c_2.a(object) != null;
    }
}
