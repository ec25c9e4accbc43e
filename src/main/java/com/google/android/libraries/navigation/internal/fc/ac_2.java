package com.google.android.libraries.navigation.internal.fc;

import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.mapevents.h;

/** Snaps back to the pending mode of an {@link ab_2} when notified. */
final class ac_2 implements h.g_2 {
    private final ab_2 autoPan;

    @Override
    public final void a(com.google.android.libraries.navigation.internal.qa.z_2 event) {
        // With nothing pending or event.a() false, the pending mode is kept for a later event.
        if (autoPan.b == null || !event.a()) {
            return;
        }

        // If the target is far from the view, the pending mode is dropped without snapping.
        if (!autoPan.d()) {
            autoPan.b = null;
            return;
        }

        com.google.android.libraries.navigation.internal.rh.b_2 intent = av_2.a(autoPan.b);
        // Falls back to TRACKING if the heading does not match the camera bearing.
        if (intent == com.google.android.libraries.navigation.internal.rh.b_2.COMPASS && !autoPan.c()) {
            intent = com.google.android.libraries.navigation.internal.rh.b_2.TRACKING;
        }
        autoPan.a.a(intent);
        // Cleared after one snap, so each recorded mode fires at most once.
        autoPan.b = null;
    }

    ac_2(ab_2 autoPan) {
        this.autoPan = autoPan;
    }
}
