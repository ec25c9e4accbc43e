/*
 * Gates a t_2 smoother behind flag a: when set, ticks advance it and state.d takes the smoothed
 * angle with state.e zeroed.
 */
package com.google.android.libraries.navigation.internal.fa;

final class s_2 {
    public boolean a;
    private final t_2 b = new t_2();

    final void a(com.google.android.libraries.navigation.internal.fg.d_2 state) {
        if (a) {
            state.d = b.a;
            state.e = 0.0F;
        }
    }

    final void a(long time) {
        if (a) {
            b.a(time);
        }
    }

    final boolean a() {
        return a && !b.a();
    }

    final boolean a(float angle) {
        b.a(angle);
        return a;
    }
}
