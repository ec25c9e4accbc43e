package com.google.android.libraries.navigation.internal.fc;

import com.google.android.libraries.navigation.internal.mapevents.h;

import java.util.concurrent.Executor;

/**
 * Describes a pending auto-pan that snaps back to the recorded mode when the listener fires.
 */
public final class ab_2 {
    /** Whether the listener is registered and not yet stopped. */
    private boolean g;
    /** The type of autopan to trigger. */
    public com.google.android.libraries.navigation.internal.rh.b_2 b = null;
    private boolean f = true;
    /** The listener responding to callbacks from {@code d}. */
    private final ac_2 h = new ac_2(this);
    private final Executor c;
    private final h d;
    private final com.google.android.libraries.navigation.internal.pu.y_2 e;
    /** Host for making callbacks. */
    public final aa_2 a;

    public ab_2(
            Executor executor, h gestureTracker,
            com.google.android.libraries.navigation.internal.pu.y_2 state, aa_2 host) {
        this.c = executor;
        this.d = gestureTracker;
        this.e = state;
        this.a = host;
    }

    /**
     * Records the mode to snap back to, if the pending auto-pan is active and the mode is not OFF.
     */
    public final void a(com.google.android.libraries.navigation.internal.rh.b_2 newMode) {
        // Records only while listening and f is set; OFF is never recorded, so b is null or a
        // non-OFF mode.
        if (!g || !f || newMode == com.google.android.libraries.navigation.internal.rh.b_2.OFF) {
            return;
        }
        b = newMode;
    }

    /* Stops listening and cancels the pending auto-pan. */
    public final void b() {
        // g is cleared before the listener is removed, so a() stops recording at once.
        g = false;
        d.a(h);
    }

    /** Whether the heading is within 10 degrees of the camera bearing. */
    final boolean c() {
        float heading = this.a.a();
        // o_2.d is applied to the difference before abs; the 10-degree limit is inclusive.
        return Math.abs(com.google.android.libraries.navigation.internal.jm.o_2.d(e.t().l - heading)) <= 10.0F;
    }

    /**
     * Heuristic to determine if the host target is close to the current view based on the scale.
     */
    final boolean d() {
        com.google.android.libraries.geo.mapcore.api.model.z_2 target = a.b();
        // No location counts as not close, so ac_2 discards the pending mode.
        if (target == null) {
            return false;
        }

        // Distance is divided by l_2.a(e) and then e.j(); a ratio under 20 counts as close.
        return e.t().i.a(target) / com.google.android.libraries.navigation.internal.pu.l_2.a(e) / e.j() < 20.0;
    }

    /**
     * Starts listening for the callback that triggers the snap back.
     */
    public final void a() {
        // The listener runs on executor c; g is set only after registration.
        d.a(h, c);
        g = true;
    }
}
