/*
 * Host for ab_2 snap-backs, installed as field t of a_2. It reads heading and location from
 * controller.c and turns a requested mode into a camera position, which controller.a(position,
 * false) applies.
 */
package com.google.android.libraries.navigation.internal.fc;

import com.google.android.libraries.navigation.internal.concurrent.bg_2;
import com.google.android.libraries.navigation.internal.pd.h;
import com.google.android.libraries.navigation.internal.camera6.j_2;

/** Implements {@link aa_2} for {@link a_2}. */
final class g_2 implements aa_2 {
    private final a_2 controller;

    @Override
    public final float a() {
        bg_2.UI_THREAD.a(true);
        return controller.c.a();
    }

    @Override
    public final com.google.android.libraries.geo.mapcore.api.model.z_2 b() {
        bg_2.UI_THREAD.a(true);
        com.google.android.libraries.geo.mapcore.api.model.z_2 location =
                new com.google.android.libraries.geo.mapcore.api.model.z_2();
        // Returns null when c.a fills no location, which makes ab_2.d() drop the pending
        // snap-back.
        if (controller.c.a(location)) {
            return location;
        }
        return null;
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.rh.b_2 newMode) {
        bg_2.UI_THREAD.a(true);
        // OFF is logged and ignored, because a snap-back only restores a following mode.
        if (newMode == com.google.android.libraries.navigation.internal.rh.b_2.OFF) {
            com.google.android.libraries.navigation.internal.jm.m_2.b("Attempted to snap back to AutoPanMode.OFF");
            return;
        }

        h map = controller.f;
        if (map == null) {
            return;
        }

        com.google.android.libraries.navigation.internal.pw.b_2 cameraPosition = map.d().t();
        j_2 builder = com.google.android.libraries.navigation.internal.pw.k_2.a();
        // Values m, k and j are copied from the current camera, so mainly the follow type changes.
        builder.e = cameraPosition.m;
        builder.c = cameraPosition.k;
        builder.b = cameraPosition.j;
        // TRACKING also keeps l and follows location only; any other mode uses
        // LOCATION_AND_BEARING and leaves d unset.
        if (newMode == com.google.android.libraries.navigation.internal.rh.b_2.TRACKING) {
            builder.d = cameraPosition.l;
            builder.f = com.google.android.libraries.navigation.internal.pw.l_2.LOCATION_ONLY;
        } else {
            builder.f = com.google.android.libraries.navigation.internal.pw.l_2.LOCATION_AND_BEARING;
        }
        controller.a(builder.a(), false);
    }

    g_2(a_2 controller) {
        this.controller = controller;
    }
}
