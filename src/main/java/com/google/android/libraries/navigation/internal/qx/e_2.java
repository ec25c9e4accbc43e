/*
 * Binds a map View to gesture handling and forwards the resulting gestures to a listener. The
 * constructor takes the View from the provider, marks it clickable, and routes both touch and
 * hover events through one g_2 dispatcher into the o_2 detector. The detector's callbacks arrive
 * at the a_2 methods here. Each one forwards to b with the fixed target h_3 and params f,
 * converting screen points to map points through the camera state g where a location is needed.
 * Every forward is skipped while b is null, so b can be set or cleared at any time.
 */
package com.google.android.libraries.navigation.internal.qx;

import android.view.View;

import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.geo.mapcore.renderer.bl_2;
import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.pi.ab_2;
import com.google.android.libraries.navigation.internal.pr.a_2;
import com.google.android.libraries.navigation.internal.camera2.y_2;
import com.google.android.libraries.navigation.internal.turnfilter.n_2;
import com.google.android.libraries.navigation.internal.turnfilter.o_2;
import com.google.android.libraries.navigation.internal.turnfilter.q_2;

public final class e_2 implements a_2 {
    public com.google.android.libraries.navigation.internal.qq.c_2 c;
    public final View a;
    private final com.google.android.libraries.navigation.internal.qe.j_2 e;
    private final y_2 g;
    private final n_2 f;
    private final ab_2 h_3;
    private final o_2 d;
    public com.google.android.libraries.navigation.internal.qe.l_2 b;
    private boolean i = false;

    public e_2(bl_2 provider,
               y_2 state,
               ab_2 target,
               com.google.android.libraries.navigation.internal.qe.j_2 filterConfig,
               n_2 params) {
        this.a = provider.a();
        this.g = state;
        this.h_3 = target;
        this.e = filterConfig;
        this.f = params;
        // The detector gets the same filterConfig and View this class keeps; g_2 then feeds it
        // every touch and hover event.
        this.d = new o_2(filterConfig, provider.a());
        // Clickable is required, because g_2 drops every event while the view is not clickable or
        // not enabled.
        this.a.setClickable(true);
        g_2 touchDispatcher = new g_2(this, d);
        this.a.setOnTouchListener(new j_2(touchDispatcher));
        // Hover events reach the same dispatcher, which also passes them to c whenever c is set.
        this.a.setOnHoverListener(new i_2(this, touchDispatcher));
    }

    @Override
    public final com.google.android.libraries.navigation.internal.qe.k_2 a() {
        return this.e.d();
    }

    @Override
    public final void b(float screenX, float screenY) {
        if (this.b != null) {
            this.b.d(this.h_3, com.google.android.libraries.geo.mapcore.api.model.i_2.a(e(screenX, screenY)), this.f);
        }
    }

    @Override
    public final void c() {
        // While i is true, a(inputEvent) drops raw events instead of passing them to e; b() clears
        // i and calls e.e().
        this.i = true;
        this.e.f();
    }

    @Override
    public final void j() {
    }

    @Override
    public final int d() {
        return this.a.getHeight();
    }

    @Override
    public final int e() {
        return this.a.getWidth();
    }

    @Override
    public final void g() {
        if (this.b != null) {
            this.b.a(this.h_3, q_2.FIRST_FINGER_DOWN, this.f);
        }
    }

    @Override
    public final void h() {
        if (this.b != null) {
            this.b.a(this.h_3, q_2.LAST_FINGER_UP, this.f);
        }
    }

    @Override
    public final void i() {
        if (this.b != null) {
            // Passes the shared no-op h.a instead of f, so this forward carries no params
            // callback.
            this.b.b(this.h_3, h.a);
        }
    }

    @Override
    public final void k() {
        if (this.b != null) {
            // Stops ancestor views from intercepting the rest of this gesture; getParent() is
            // dereferenced directly, so the view must be attached when this runs.
            this.a.getParent().requestDisallowInterceptTouchEvent(true);
            this.b.a(this.h_3, this.f);
        }
    }

    @Override
    public final void m() {
        if (this.b != null) {
            this.b.a(this.h_3, q_2.FINGER_ACTION_CANCEL, this.f);
        }
    }

    @Override
    public final void l() {
    }

    // Converts view coordinates into a map point.
    private final z_2 e(float screenX, float screenY) {
        y_2 state = g;
        // A fresh scratch buffer of eight floats is handed to the projection on each call.
        float[] mapToView = new float[8];
        // The camera from state.b() projects the screen point, and av_2.a wraps the result as the
        // returned map point.
        return av_2.a(com.google.android.libraries.navigation.internal.pu.l_2.a(state.b(), screenX, screenY, mapToView));
    }

    @Override
    public final void a(float screenX, float screenY) {
        if (this.b != null) {
            this.b.c(this.h_3, com.google.android.libraries.geo.mapcore.api.model.i_2.a(e(screenX, screenY)), this.f);
        }
    }

    @Override
    public final void a(float screenX, float screenY, float offset, boolean isScaling) {
        if (this.b != null) {
            this.b.a(this.h_3, screenX, screenY, offset, isScaling, this.f);
        }
    }

    @Override
    public final boolean d(float x, float y) {
        if (this.b != null) {
            this.b.b(this.h_3, com.google.android.libraries.geo.mapcore.api.model.i_2.a(e(x, y)), this.f);
        }
        // Always reports the event as unconsumed, even after b received it; c(x, y) below does the
        // same.
        return false;
    }

    @Override
    public final boolean c(float x, float y) {
        if (this.b != null) {
            this.b.a(this.h_3, com.google.android.libraries.geo.mapcore.api.model.i_2.a(e(x, y)), this.f);
        }
        return false;
    }

    @Override
    public final void b() {
        this.i = false;
        this.e.e();
    }

    @Override
    public final void a(com.google.android.libraries.navigation.internal.rh.b_2 inputEvent) {
        if (!this.i) {
            // Raw events reach the filter only between b() and the next c().
            this.e.a(inputEvent);
        }
    }

    @Override
    public final o_2 f() {
        return this.d;
    }
}
