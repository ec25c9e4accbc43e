/*
 * Routes touch and hover events for e_2's view into the o_2 detector, and ignores them all while
 * the view is disabled or not clickable.
 */
package com.google.android.libraries.navigation.internal.qx;

import android.view.MotionEvent;

import com.google.android.libraries.geo.mapcore.renderer.bn_2;
import com.google.android.libraries.geo.mapcore.renderer.bp_2;
import com.google.android.libraries.navigation.internal.turnfilter.o_2;

final class g_2 implements bp_2 {
    private final e_2 b;
    private final o_2 a;

    g_2(e_2 owner, o_2 detector) {
        this.b = owner;
        this.a = detector;
    }

    @Override
    public final boolean a(MotionEvent event, bn_2 upstream) {
        if (!this.b.a.isEnabled() || !this.b.a.isClickable()) {
            return false;
        }
        if (this.b.c != null) {
            // Hover events go to c whenever it is set, whatever the detector then does.
            this.b.c.dispatchHoverEvent(event);
        }
        // Short-circuits: upstream sees the event only when the detector did not consume it.
        return this.a.a(event) || upstream.a(event);
    }

    @Override
    public final boolean a(MotionEvent event) {
        if (!this.b.a.isEnabled() || !this.b.a.isClickable()) {
            return false;
        }
        this.a.b(event);
        // Claims every touch event it lets through, so the view keeps receiving the rest of the
        // gesture.
        return true;
    }
}
