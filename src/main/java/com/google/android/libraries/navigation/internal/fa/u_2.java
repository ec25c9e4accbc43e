/*
 * Fills the scale fields of a d_2 from map values b and c, which a(mapState) caches. While
 * pulsing, p is cut to 80% and q oscillates.
 */
package com.google.android.libraries.navigation.internal.fa;

import com.google.android.libraries.navigation.internal.fe.am_2;

final class u_2 {
    private float b;
    private float c;
    private final com.google.android.libraries.navigation.internal.ox.b_2 a;

    u_2(com.google.android.libraries.navigation.internal.ox.b_2 clock) {
        this.a = clock;
    }

    final void a(com.google.android.libraries.navigation.internal.fg.d_2 state, boolean pulsing) {
        state.p = (pulsing ? 0.8F : 1.0F) * am_2.a(b, c);
        if (pulsing) {
            // Scale oscillates between 0.925 and 1.075 with a 2.5 s period.
            state.q = (float) (Math.abs(Math.sin(a.a() % 2500L * 6.283185307179586 / 2500.0)) * 0.15 + 0.925);
        } else {
            state.q = 1.0F;
        }
        state.r = 1.0F;
    }

    final void a(com.google.android.libraries.navigation.internal.pu.y_2 mapState) {
        com.google.android.libraries.navigation.internal.pw.b_2 params = mapState.t();
        b = params.j;
        c = params.k;
    }
}
