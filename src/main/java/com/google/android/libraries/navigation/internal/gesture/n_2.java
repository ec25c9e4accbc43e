/*
 * Classifies the history for the detector j_2 places second when its flag is set, comparing how
 * far the multi-pointer line turned against how far it stretched. Its hooks call the listener's a,
 * e and d.
 */
package com.google.android.libraries.navigation.internal.gesture;

import java.util.LinkedList;
import java.util.List;

public final class n_2 extends d_2 {

    public n_2(l_2 listener) {
        super(listener);
    }

    @Override
    protected final void b(j_2 event) {
        a.a(event);
    }

    @Override
    protected final boolean d(j_2 event) {
        return a.e(event);
    }

    @Override
    protected final boolean f(j_2 event) {
        return a.d(event);
    }

    @Override
    public final int a(long startTime, LinkedList history, List activeDetectors) {
        // Any active detector whose b() is true, as p_2 and v_2 make it, gives g_2.a; fewer than 3
        // events give g_2.b.
        for (d_2 d : (List<d_2>) activeDetectors) {
            if (d.b()) return g_2.a;
        }
        if (history.size() < 3) return g_2.b;

        k_2 event1 = null;
        for (k_2 event : (LinkedList<k_2>) history) {
            if (event.c() > 1) {
                event1 = event;
                break;
            }
        }
        k_2 event2 = (k_2) history.getLast();

        if (event1 == null || event2.c() <= 1) return g_2.a;

        // The angle between the earliest multi-pointer event and the last must reach π/36 with no
        // detector active, π/18 otherwise.
        float minAngle = activeDetectors.isEmpty() ? (float) (Math.PI / 36) : (float) (Math.PI / 18);
        float event1Angle = event1.f();
        float event2Angle = event2.f();
        float angle = Math.abs(d_2.a(event1Angle, event2Angle));
        if (angle < minAngle) return g_2.a;

        float minLength = 0.75f;
        float avgSpan = 0.5f * (event2.a() + event2.b());
        float event2Length = event2.g() / avgSpan;
        if (event2Length < minLength) return g_2.a;

        float event1Length = event1.g() / avgSpan;
        float dLen = Math.abs(event2Length - event1Length);

        float dotThreshold = (float) 0.5;
        float pathThreshold = (float) 0.9;
        // Lengths are scaled by half of the last event's a() plus b(). A turn of 0.2 against a
        // length change of 0.3 gives 0.67, so g_2.b; 0.2 against 0.1 gives g_2.c, as does no
        // change.
        if (dLen != 0) {
            float dot = angle / dLen;
            if (dot < dotThreshold) return g_2.a;
            if (dot < pathThreshold) return g_2.b;  // Likely, but wait
        }

        return g_2.c;  // Current event suffice
    }
}
