/*
 * Combines several per-frame effects into one state update. a(state) passes each d_2 through b,
 * stamps heading c, then lets smoother f, restriction helper e, scale helper g and animator d
 * adjust it. Location, time, change and event inputs go to b, with timed ones stamped by clock a,
 * while map-state updates feed g and d. Most methods are synchronized on this object, so b, c and
 * f change under one lock.
 */
package com.google.android.libraries.navigation.internal.fa;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.messages3.au_2;

public final class q_2 implements n_2 {
    private final y_2 b = new x_2();
    private int c = 0;
    private final s_2 f = new s_2();
    private final com.google.android.libraries.navigation.internal.ox.b_2 a;
    private final r_2 d;
    private final p_2 e;
    private final u_2 g;

    /**
     * Starts with p_2 disabled and a null provider for the animator.
     */
    public q_2(com.google.android.libraries.navigation.internal.ox.b_2 clock) {
        this(clock, false, null);
    }

    @Override
    public final void a(boolean active) {
        r_2 animator = this.d;
        if (animator != null) {
            animator.a(active);
        }
    }

    @Override
    public final void c(boolean enabled) {
        f.a = enabled;
    }

    @Override
    public final void close() {
        r_2 animator = this.d;
        if (animator != null) {
            animator.a();
        }
    }

    public q_2(com.google.android.libraries.navigation.internal.ox.b_2 clock, boolean enabled,
            com.google.android.libraries.navigation.internal.hz.c_2<au_2> provider) {
        a = av_2.a(clock);
        d = new r_2(provider);
        e = new p_2(enabled);
        g = new u_2(clock);
    }

    @Override
    public final synchronized void a(com.google.android.libraries.navigation.internal.fg.d_2 state) {
        b.a(state);
        // c is the rounded value from the latest a(location); it is 0 before any location arrives
        // or while location.C() holds.
        state.h = c;
        // f.a runs after b.a, so when smoothing is enabled its d and e replace any values set
        // earlier in this call.
        f.a(state);
        e.a(state);
        // Pulsing is requested only when state.j is false.
        g.a(state, !state.j);
        r_2 animator = this.d;
        if (animator != null) {
            animator.a(state);
        }
    }

    @Override
    public final synchronized void a() {
        b.a();
        r_2 animator = this.d;
        if (animator != null) {
            animator.b();
        }
    }

    @Override
    public final synchronized void a(com.google.android.libraries.navigation.internal.es.a_2 restriction) {
        e.a(restriction);
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.pu.y_2 mapState) {
        g.a(mapState);
        r_2 animator = this.d;
        if (animator != null) {
            animator.a(mapState);
        }
    }

    @Override
    public final synchronized boolean a(long time) {
        // The smoother gets the same tick as b but only moves while enabled.
        f.a(time);
        return b.a(time);
    }

    @Override
    public final synchronized boolean a(com.google.android.libraries.navigation.internal.ej.b_2 change) {
        return b.a(a.a(), change);
    }

    @Override
    public final synchronized boolean a(com.google.android.libraries.navigation.internal.es.m_2 event) {
        return b.a(a.a(), event);
    }

    @Override
    public final synchronized boolean a(com.google.android.libraries.navigation.internal.el.n_2 location) {
        // Heading is only tracked while the location reports one.
        c = location.C() ? 0 : Math.round(location.d);
        // f.a() is true only while smoothing is enabled and the angle has not yet reached its
        // target.
        return b.a(a.a(), location, f.a());
    }

    @Override
    public final void a(float value) {}

    @Override
    public final void b() {}

    @Override
    public final void b(boolean value) {}

    @Override
    public final boolean b(float angle) {
        // The target is stored even while smoothing is disabled; the return value is only the
        // enabled flag.
        return this.f.a(angle);
    }

    @Override
    public final void c() {}

    @Override
    public final void d() {}

    @Override
    public final void e() {}
}
