/*
 * Shared test for two-pointer drags; subclasses choose which k_2 coordinate is the axis, which is
 * the cross, and how the line angle is measured. It walks back over the latest run of events with
 * the same pointer count. It rejects the run if the line tilts too far, the pointers come too
 * close, or they travel more along the axis than across it. Both pointers must then shift the same
 * way across the axis by enough.
 */
package com.google.android.libraries.navigation.internal.gesture;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public abstract class w_2 extends d_2 {
    // Minimum shift of both pointers, relative to the event's b()
    public float c = 0.125f;
    // Allowed ratio of movement along a() to movement along b()
    public float d = 1.f;

    // Maximum angle deviation of the pointer line
    private float e = 0.7853982F;
    // Minimum pointer distance relative to the event's a()
    private float f = 0.25f;

    public w_2(l_2 listener) {
        super(listener);
    }

    @Override
    public final boolean a() {
        return true;
    }

    @Override
    public final int a(long startTime, LinkedList history, List activeDetectors) {
        if (history.size() < 3) return g_2.b;
        k_2 last = (k_2) history.getLast();
        if (last.c() != 2) return g_2.a;

        float axis1 = 0, axis2 = 0;
        float cross1 = 0, cross2 = 0;
        k_2 first = last, prev = null;
        ListIterator iter = history.listIterator(history.size());
        while (iter.hasPrevious()) {
            k_2 current = (k_2) iter.previous();

            if (current.c() != last.c()) break;

            // Each event in the run must keep its angle measure below e (π/4) and g() at least a
            // quarter of a().
            if (a(current.f()) >= e) return g_2.a;
            if (current.g() / current.a() < f) return g_2.a;

            if (prev != null) {
                // Accumulate deviations
                axis1 += Math.abs(a(current, 0) - a(prev, 0));
                axis2 += Math.abs(a(current, current.c()-1) - a(prev, prev.c()-1));
                cross1 += Math.abs(b(current, 0) - b(prev, 0));
                cross2 += Math.abs(b(current, current.c()-1) - b(prev, prev.c()-1));
            }
            prev = current;
            first = current;
        }

        float amax = axis1 + axis2;
        float cmax = cross1 + cross2;
        if (amax > cmax * d) return g_2.a;

        float shift1 = b(last, 0) - b(first, 0);
        float shift2 = b(last, last.c()-1) - b(first, first.c()-1);
        if (shift1 * shift2 < 0) return g_2.a;

        // The smaller shift, scaled by the last event's b(), decides. Shifts of 150 and 100
        // against 1000 give 0.1: below the default 0.125, so g_2.b, but above r_2's 0.05, so
        // g_2.c.
        float dist1 = Math.min(Math.abs(shift1) / last.b(), Math.abs(shift2) / last.b());
        if (dist1 < c) return g_2.b;

        return g_2.c;
    }

    protected abstract float a(float angle);
    protected abstract float b(k_2 event, int index);
    protected abstract float a(k_2 event, int index);
}
