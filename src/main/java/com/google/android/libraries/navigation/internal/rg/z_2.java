/*
 * Scores the point in context.d.c as 1 when it lies inside the label bounds, 0 when outside, and
 * 0.5 when it is null.
 */
package com.google.android.libraries.navigation.internal.rg;

public final class z_2 extends w_2 {

    @Override
    protected final com.google.android.libraries.geo.mapcore.api.model.z_2 a(p_2 context) {
        return context.d.c;
    }

    public z_2() {
        super(new aa_2());
    }
}
