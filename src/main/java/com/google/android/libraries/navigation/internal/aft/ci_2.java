package com.google.android.libraries.navigation.internal.aft;

// Accepts only numbers that map to a ch_2.b_2 constant.
final class ci_2 implements com.google.android.libraries.navigation.internal.agt.ay_2 {
    public static final com.google.android.libraries.navigation.internal.agt.ay_2 a = new ci_2();

    private ci_2() {
    }

    @Override
    public final boolean a(int object) {
        return ch_2.b_2.a(object) != null;
    }
}
