/*
 * Template for scorers that compare one world point against the label's screen bounds. The
 * subclass supplies the point, the point is projected to the screen, and then the label bounds are
 * computed. The subclass's second method turns the bounds and the screen point into the score. A
 * null point, a failed projection or failed bounds each return 0.5 before the subclass is asked to
 * score. The scratch fields b, c and d are reused on every call.
 */
package com.google.android.libraries.navigation.internal.rg;

import com.google.android.libraries.geo.mapcore.api.model.be_2;

abstract class x_2 implements k_2 {

    private final aa_2 a;

    private final com.google.android.libraries.navigation.internal.qt.a_2 b =
            new com.google.android.libraries.navigation.internal.qt.a_2(0.0f, 0.0f, 0.0f, 0.0f);

    private final be_2 c = new be_2();

    private final float[] d = new float[8];

    x_2(aa_2 config) {
        this.a = config;
    }

    @Override
    public float a(
            com.google.android.libraries.navigation.internal.pi.n_2 renderThread,
            p_2 context,
            com.google.android.libraries.geo.mapcore.api.model.z_2 worldPoint,
            com.google.android.libraries.navigation.internal.afh.a_2.a_3 alignment) {
        com.google.android.libraries.geo.mapcore.api.model.z_2 shape = a(context);
        if (shape == null) {
            return 0.5f;
        }
        if (!com.google.android.libraries.navigation.internal.pu.l_2.a(context.c, shape, c, d)) {
            return 0.5f;
        }
        if (!a.a(context.c, renderThread, worldPoint, alignment, context.e, b)) {
            return 0.5f;
        }
        return a(b, c);
    }

    /** Returns the world point to score, or null when there is none. */
    protected abstract com.google.android.libraries.geo.mapcore.api.model.z_2 a(p_2 context);

    /** Scores the point's screen position against the label bounds. */
    protected abstract float a(com.google.android.libraries.navigation.internal.qt.a_2 bounds, be_2 screenPoint);
}
