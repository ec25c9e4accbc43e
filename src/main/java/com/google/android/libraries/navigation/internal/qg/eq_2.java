/*
 * Exposes a view's size and the owner ed_2's scheduler. Applies camera states by updating the
 * owner's first component, flagging the owner, calling g() on the camera and forwarding the state
 * to the second component.
 */
package com.google.android.libraries.navigation.internal.qg;

import android.animation.TimeInterpolator;

import com.google.android.libraries.navigation.internal.camera2.y_2;

final class eq_2 implements com.google.android.libraries.navigation.internal.pu.d_2 {

    private final ed_2 c;
    private final com.google.android.libraries.geo.mapcore.renderer.bl_2 a;
    private final com.google.android.libraries.navigation.internal.qx.d_2 b;

    @Override
    public final int a() {
        return a.a().getHeight();
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.pw.b_2 state, int duration, TimeInterpolator interpolator) {
        // The h flag is false only while the state is applied and is set back to true right after.
        ed_2.a(c).h = false;
        ed_2.a(c).a(state);
        ed_2.a(c).h = true;
        c.h(true);
        b.g();
        // The supplied duration and interpolator are not forwarded; the second component always
        // gets duration 0 and a null interpolator.
        ed_2.b(c).a(state, 0, null);
    }

    eq_2(ed_2 owner, com.google.android.libraries.geo.mapcore.renderer.bl_2 view, com.google.android.libraries.navigation.internal.qx.d_2 camera) {
        this.c = owner;
        this.a = view;
        this.b = camera;
    }

    @Override
    public final int b() {
        return a.a().getWidth();
    }

    @Override
    public final y_2 c() {
        return ed_2.a(c).b();
    }
}
