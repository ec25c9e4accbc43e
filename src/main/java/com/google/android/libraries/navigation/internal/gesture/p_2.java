/*
 * Classifies the history for the detector j_2 places third: the pointer line must hold its angle
 * while the distance between the first and last pointer changes. Its hooks call the listener's a,
 * c and b with false.
 */
package com.google.android.libraries.navigation.internal.gesture;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public final class p_2 extends d_2 {

    public p_2(l_2 listener) {
        super(listener);
    }

    @Override
    protected final void b(j_2 event) {
        a.a(event, false);
    }

    @Override
    public final boolean b() {
        return true;
    }

    @Override
    protected final boolean d(j_2 event) {
        return a.c(event, false);
    }

    @Override
    protected final boolean f(j_2 event) {
        return a.b(event, false);
    }

    @Override
    public final int a(long startTime, LinkedList history, List activeDetectors) {
        if (history.size() < 3) return g_2.b;
        k_2 last = (k_2) history.getLast();
        float angleThresh = (float) (Math.PI / 18);
        float angle1 = last.f();
        // Walks back over events with the last one's pointer count; any angle off by more than
        // π/18 through d_2.a gives g_2.a.
        ListIterator iter = history.listIterator(history.size());
        k_2 first = last;
        while (iter.hasPrevious()) {
            k_2 previous = (k_2) iter.previous();
            if (previous.c() != last.c()) break;
            float angleDiff = Math.abs(d_2.a(angle1, previous.f()));
            if (angleDiff > angleThresh) {
                return g_2.a;
            }

            first = previous;
        }

        // With a() plus b() of 2000, a distance going from 300 to 420 gives 120 / 1000 = 0.12:
        // g_2.c with no active detector, g_2.b otherwise.
        float thresh = activeDetectors.isEmpty() ? 0.1f : 0.2f;
        float distThresh = 0.5f;

        float lengthDist = Math.abs(first.g() - last.g());
        float avgSpan = distThresh * (last.a() + last.b());
        if (lengthDist / avgSpan < thresh) return g_2.b;

        return g_2.c;
    }
}
