/*
 * Scores a label by adding its overlap with each shape in context.d.a and capping the total at 1.
 * For example, overlaps of 0.4 and 0.8 give 1.0. It returns 0.5 when the label bounds cannot be
 * computed, and 0 when there are no shapes.
 */
package com.google.android.libraries.navigation.internal.rg;

public final class v_2 implements k_2 {

    private final aa_2 a;

    /**
     * Scratch bounds rewritten on each call.
     */
    private final com.google.android.libraries.navigation.internal.qt.a_2 b =
            new com.google.android.libraries.navigation.internal.qt.a_2(0.0f, 0.0f, 0.0f, 0.0f);

    public v_2() {
        this(new aa_2());
    }

    @Override
    public final float a(
            com.google.android.libraries.navigation.internal.pi.n_2 renderThread,
            p_2 context,
            com.google.android.libraries.geo.mapcore.api.model.z_2 worldPoint,
            com.google.android.libraries.navigation.internal.afh.a_2.a_3 alignment) {
        if (!a.a(context.c, renderThread, worldPoint, alignment, context.e, b)) {
            return 0.5f;
        }

        float totalOverlap = 0.0f;
        for (com.google.android.libraries.navigation.internal.qt.a_2 shape : context.d.a) {
            totalOverlap += aa_2.a(b, shape);
        }

        return Math.min(totalOverlap, 1.0f);
    }

    private v_2(aa_2 config) {
        this.a = config;
    }
}
