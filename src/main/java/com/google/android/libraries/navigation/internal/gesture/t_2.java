/*
 * w_2 variant whose pointer line runs along the a coordinate, an atan2 angle near ±π/2; axis is a,
 * cross is b, with w_2's default limits. Its hooks call the listener's c, i and h.
 */
package com.google.android.libraries.navigation.internal.gesture;

public final class t_2 extends w_2 {
    public t_2(l_2 listener) {
        super(listener);
    }

    @Override
    protected final void b(j_2 event) {
        a.c(event);
    }

    @Override
    protected final boolean d(j_2 event) {
        return a.i(event);
    }

    @Override
    protected final boolean f(j_2 event) {
        return a.h(event);
    }

    @Override
    protected final float a(float angle) {
        return (float) Math.abs(Math.abs(angle) - Math.PI / 2);
    }

    @Override
    protected final float a(k_2 event, int index) {
        return event.a(index);
    }

    @Override
    protected final float b(k_2 event, int index) {
        return event.b(index);
    }
}
