/*
 * w_2 variant whose pointer line runs along the b coordinate, an atan2 angle near 0 or π; axis is
 * b, cross is a, with a shift limit of 0.05 and an axis ratio of tan(π/9), about 0.36.
 */
package com.google.android.libraries.navigation.internal.gesture;

public final class r_2 extends w_2 {
    public r_2(l_2 listener) {
        super(listener);
        c = 0.05f;
        d = (float) Math.tan(Math.PI / 9);
    }

    @Override
    protected final void b(j_2 event) {
        a.b(event);
    }

    @Override
    protected final boolean d(j_2 event) {
        return a.g(event);
    }

    @Override
    protected final boolean f(j_2 event) {
        return a.f(event);
    }

    @Override
    protected final float a(float angle) {
        // Distance from 0 or π: an angle of 3.0 gives min(3.0, 0.14) = 0.14.
        float adj1 = (float) Math.abs(Math.PI - Math.abs(angle));
        return Math.min(Math.abs(angle), adj1);
    }

    @Override
    protected final float a(k_2 event, int index) {
        return event.b(index);
    }

    @Override
    protected final float b(k_2 event, int index) {
        return event.a(index);
    }
}
