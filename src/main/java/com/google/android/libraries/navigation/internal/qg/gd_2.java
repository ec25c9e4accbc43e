/*
 * Turns the visibility int into a boolean for the controller: 0 passes false, and any other value,
 * such as 4, passes true.
 */
package com.google.android.libraries.navigation.internal.qg;

final class gd_2 implements com.google.android.libraries.geo.mapcore.renderer.bm_2 {

    private final com.google.android.libraries.navigation.internal.rm.w_2 a;

    gd_2(com.google.android.libraries.navigation.internal.rm.w_2 controller) {
        this.a = controller;
    }

    @Override
    public final void a(int visibility) {
        a.a(visibility != 0);
    }
}
