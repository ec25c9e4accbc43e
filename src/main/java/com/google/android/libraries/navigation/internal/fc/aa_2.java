package com.google.android.libraries.navigation.internal.fc;

/** Describes the host API needed by {@link ab_2}. */
public interface aa_2 {
    /** Returns the current heading. */
    float a();

    /** Snaps back to the given {@code mode}. */
    void a(com.google.android.libraries.navigation.internal.rh.b_2 mode);

    /** Returns the current location, or null if none is available. */
    com.google.android.libraries.geo.mapcore.api.model.z_2 b();
}
