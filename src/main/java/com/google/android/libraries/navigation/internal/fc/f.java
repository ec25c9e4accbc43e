/*
 * Routes k_2 callbacks to controller a. Mode changes are posted to a.b as e_2 tasks, which apply
 * them only while a map is attached. Queries delegate to a.c or a.b().
 */
package com.google.android.libraries.navigation.internal.fc;

/**
 * Callbacks from {@link k_2} back to {@link a_2}.
 */
final class f implements k_2.b_2 {

    public final a_2 a;

    @Override
    public final float C_() {
        return a.c.a();
    }

    @Override
    public final void a(boolean isRecentering) {
        // When recentering, first arms h_3 with the current mode under a.a, which guards a.g;
        // ab_2.a ignores OFF and an unstarted helper.
        if (isRecentering) {
            synchronized (a.a) {
                ab_2 pending = a.h_3;
                if (pending != null) {
                    // Arm the pending auto-pan with the current mode.
                    pending.a(a.g);
                }
            }
        }
        a(com.google.android.libraries.navigation.internal.rh.b_2.OFF);
    }

    @Override
    public final int b() {
        return a.c.b();
    }

    @Override
    public final void d() {
        // Resetting i and j lets the next r.c() schedule the zoom subscription again.
        a(com.google.android.libraries.navigation.internal.rh.b_2.OFF);
        synchronized (a.a) {
            a.i = false;
            a.j = false;
        }
    }

    private void a(com.google.android.libraries.navigation.internal.rh.b_2 newMode) {
        a.b.execute(new e_2(this, newMode));
    }

    @Override
    public final boolean a(com.google.android.libraries.geo.mapcore.api.model.z_2 point) {
        return a.c.a(point);
    }

    f(a_2 controller) {
        this.a = controller;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.rh.b_2 c() {
        return a.b();
    }

    @Override
    public final void e() {
        a(com.google.android.libraries.navigation.internal.rh.b_2.TRACKING);
    }
}
