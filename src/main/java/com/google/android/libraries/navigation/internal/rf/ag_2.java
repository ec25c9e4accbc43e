/*
 * Turns the sign of a level's b, or of a marker list's first zIndex, into a factor of -3, 0 or 3,
 * and scales a size by it.
 */
package com.google.android.libraries.navigation.internal.rf;

import com.google.android.libraries.navigation.internal.markers2.e_2;
import com.google.android.libraries.navigation.internal.legend.ah_2;
import com.google.android.libraries.navigation.internal.legend.bs_2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.indoor.c_2;

public final class ag_2 {
    /**
     * A null level, or b equal to Integer.MIN_VALUE, gives 0; otherwise the sign of b decides, so
     * b = 2000 gives 3.0 and b = -500 gives -3.0.
     */
    private static float a(c_2 levelId) {
        if (levelId == null) {
            return 0.0f;
        }
        int levelNumberE3 = levelId.b;
        if (levelNumberE3 == Integer.MIN_VALUE) {
            return 0.0f;
        }
        return levelNumberE3 > 0 ? 3.0f : levelNumberE3 < 0 ? -3.0f : 0.0f;
    }

    public static void a(bs_2 spec, d_2 target) {
        ap_2.h<bs_2, e_2> extension = ah_2.W;
        ap_2.h markerListExtension = ap_2.a(extension);
        spec.a(markerListExtension);
        // Without the ah_2.W extension on spec, or with an empty list, target is left unchanged.
        if (spec.w.c(markerListExtension.d)) {
            ap_2.h markerListExtension2 = ap_2.a(extension);
            spec.a(markerListExtension2);
            Object value = spec.w.a(markerListExtension2.d);
            e_2 list = (e_2) (value == null ? markerListExtension2.b : markerListExtension2.a(value));
            if (list.b.size() > 0) {
                int zIndex = list.b.get(0).d;
                float offsetMultiplier = 0.0f;
                if (zIndex > 0) {
                    offsetMultiplier = 3.0f;
                } else if (zIndex < 0) {
                    offsetMultiplier = -3.0f;
                }
                // Only the first entry's d counts: with d = 5 and target.a.a() = 10, c becomes 30.
                target.a.c = (int) (target.a.a() * offsetMultiplier);
            }
        }
    }

    /**
     * This is the level factor times tileSpec.c().a.a(), so a positive b and a value of 4 give
     * 12.0.
     */
    public static float a(cb_2 tileSpec) {
        return a(tileSpec.d) * ((float) tileSpec.c().a.a());
    }
}
