/*
 * p_2 implementation that, on each call, casts the owner's a() result to ed_2 and returns either
 * its value for the given point or its C() value.
 */
package com.google.android.libraries.navigation.internal.qg;

import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.camera2.y_2;

final class fy_2 implements com.google.android.libraries.navigation.internal.pu.p_2 {

    private final fh_2 b;
    private final y_2 a;

    @Override
    public final float a(z_2 point) {
        return ((ed_2) b.a()).a(point);
    }

    @Override
    public final float a() {
        return ((ed_2) b.a()).C();
    }

    fy_2(fh_2 owner, y_2 zoomLevel) {
        this.b = owner;
        this.a = zoomLevel;
    }
}
