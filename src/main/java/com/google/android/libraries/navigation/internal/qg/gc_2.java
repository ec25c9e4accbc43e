/*
 * bk_2 whose a() reads the map view's a() result and returns its e() flag, looked up again on
 * every call.
 */
package com.google.android.libraries.navigation.internal.qg;

final class gc_2 implements com.google.android.libraries.geo.mapcore.renderer.bk_2 {

    private final com.google.android.libraries.navigation.internal.qx.e_2 a;

    gc_2(com.google.android.libraries.navigation.internal.qx.e_2 mapView) {
        this.a = mapView;
    }

    @Override
    public final boolean a() {
        return a.a().e();
    }
}
