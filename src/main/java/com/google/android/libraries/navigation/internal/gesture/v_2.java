/*
 * Classifies the history for the detector j_2 tries last: two pointers that stay nearly still,
 * with the latest two-pointer event within 300 ms of startTime. It never returns g_2.b, and its
 * hooks call the listener's a, c and b with true.
 */
package com.google.android.libraries.navigation.internal.gesture;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public final class v_2 extends d_2 {
    public v_2(l_2 listener) {
        super(listener);
    }

    @Override
    protected final void b(j_2 event) {
        a.a(event, true);
    }

    @Override
    public final boolean b() {
        return true;
    }

    @Override
    public final boolean c() {
        return true;
    }

    @Override
    public final boolean a() {
        return true;
    }

    @Override
    protected final boolean d(j_2 event) {
        return a.c(event, true);
    }

    @Override
    protected final boolean f(j_2 event) {
        return a.b(event, true);
    }

    @Override
    public final int a(long startTime, LinkedList history, List activeDetectors) {
        // Takes the earliest and the latest event with exactly two pointers; without them, g_2.a.
        // If they are the same event, the shift is zero.
        k_2 first2ptr = null, last2ptr = null;
        for (k_2 event : (LinkedList<k_2>) history) {
            if (event.c() == 2) {
                first2ptr = event;
                break;
            }
        }
        for (ListIterator iter = history.listIterator(history.size()); iter.hasPrevious(); ) {
            k_2 event = (k_2) iter.previous();
            if (event.c() == 2) {
                last2ptr = event;
                break;
            }
        }
        if (first2ptr != null && last2ptr != null) {
            long dt1 = last2ptr.d() - startTime;
            if (dt1 <= 300) {
                float tx0 = last2ptr.a(0) - first2ptr.a(0);
                float ty0 = last2ptr.b(0) - first2ptr.b(0);
                float tx1 = last2ptr.a(1) - first2ptr.a(1);
                float ty1 = last2ptr.b(1) - first2ptr.b(1);

                float maxMovement = 0.125f;
                // Each pointer's shift is scaled per coordinate by the latest event's a() and b().
                // With both at 1000, a shift of 150 in b gives 0.15, over 0.125, so g_2.a; shifts
                // of 100 and 80 give g_2.c.
                float t0 = Math.max(Math.abs(tx0) / last2ptr.a(), Math.abs(ty0) / last2ptr.b());
                float t1 = Math.max(Math.abs(tx1) / last2ptr.a(), Math.abs(ty1) / last2ptr.b());
                if (Math.max(t0, t1) > maxMovement) return g_2.a;

                return g_2.c;
            }
        }
        return g_2.a;
    }
}
