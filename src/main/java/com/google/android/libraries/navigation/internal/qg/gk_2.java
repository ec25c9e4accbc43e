/*
 * Converts between geographic positions (s_2) and screen pixels using the camera state y_2 held
 * since construction. Both directions delegate to pu.l_2, with i_2 translating between the
 * coordinate types. Either direction returns null when pu.l_2 gives no result.
 */
package com.google.android.libraries.navigation.internal.qg;

import android.graphics.Point;

import com.google.android.libraries.geo.mapcore.api.model.s_2;
import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.camera2.y_2;

public final class gk_2 implements com.google.android.libraries.navigation.internal.pe.w_2 {
    private final y_2 a;

    public gk_2(y_2 mapState) {
        this.a = mapState;
    }

    @Override // com.google.android.libraries.navigation.internal.pe.w_2
    public final Point a(s_2 latLng) {
        y_2 mapState = this.a;
        // pu.l_2.b yields an int pair of x then y. A null array means the point has no screen
        // position, and that null is passed on to the caller.
        int[] projectToScreen = com.google.android.libraries.navigation.internal.pu.l_2.b(mapState, com.google.android.libraries.geo.mapcore.api.model.i_2.a(latLng));
        if (projectToScreen == null) {
            return null;
        }
        return new Point(projectToScreen[0], projectToScreen[1]);
    }

    @Override
    public final String toString() {
        return com.google.android.libraries.navigation.internal.aak.al_2.a(this).a("camera", this.a).toString();
    }

    @Override // com.google.android.libraries.navigation.internal.pe.w_2
    public final s_2 a(Point point) {
        y_2 mapState = this.a;
        // A new eight-float scratch array is allocated on each call, so concurrent calls never
        // share a buffer.
        final z_2 screenToWorld = com.google.android.libraries.navigation.internal.pu.l_2.a(mapState, point.x, point.y, new float[8]);
        if (screenToWorld != null) {
            return com.google.android.libraries.geo.mapcore.api.model.i_2.a(screenToWorld);
        }
        return null;
    }
}
