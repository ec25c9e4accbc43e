/*
 * Hover listener that gives each hover event to the dispatcher, with a new l_2 built around this
 * listener as the fallback upstream.
 */
package com.google.android.libraries.navigation.internal.qx;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.libraries.geo.mapcore.renderer.bp_2;

final class i_2 implements View.OnHoverListener {
    public final e_2 a;
    private final bp_2 b;

    i_2(e_2 owner, bp_2 dispatcher) {
        this.a = owner;
        this.b = dispatcher;
    }

    @Override
    public final boolean onHover(View v, MotionEvent event) {
        return this.b.a(event, new l_2(this));
    }
}
