package com.google.android.libraries.navigation.internal.rg;

import java.util.List;

/**
 * Returns 1 when the world point's result from z_2.b against any segment of any polyline in
 * context.d.b falls below 10000, and 0 otherwise. It scans segments as consecutive vertex pairs
 * and stops at the first match, so a polyline with fewer than two points adds nothing. No
 * polylines gives 0.
 */
public final class y_2 implements k_2 {

    /**
     * Scratch output passed to z_2.b on each segment.
     */
    private final com.google.android.libraries.geo.mapcore.api.model.z_2 a =
            new com.google.android.libraries.geo.mapcore.api.model.z_2();

    @Override
    public final float a(
            com.google.android.libraries.navigation.internal.pi.n_2 renderThread,
            p_2 context,
            com.google.android.libraries.geo.mapcore.api.model.z_2 worldPoint,
            com.google.android.libraries.navigation.internal.afh.a_2.a_3 alignment) {
        for (com.google.android.libraries.geo.mapcore.api.model.af_2 polyline : context.d.b) {
            List<com.google.android.libraries.geo.mapcore.api.model.z_2> polyPoints = polyline.f();
            for (int i = 1; i < polyPoints.size(); i++) {
                com.google.android.libraries.geo.mapcore.api.model.z_2 segStart = polyPoints.get(i - 1);
                com.google.android.libraries.geo.mapcore.api.model.z_2 segEnd = polyPoints.get(i);
                float projection =
                        com.google.android.libraries.geo.mapcore.api.model.z_2.b(segStart, segEnd, worldPoint, a);
                if (projection < 10000.0f) {
                    return 1.0f;
                }
            }
        }
        return 0.0f;
    }
}
