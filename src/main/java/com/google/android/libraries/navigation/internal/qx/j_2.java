/*
 * Touch listener that forwards every event to the dispatcher and returns its answer; the lint
 * suppression covers an onTouch that never calls performClick.
 */
package com.google.android.libraries.navigation.internal.qx;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.libraries.geo.mapcore.renderer.bp_2;

final class j_2 implements View.OnTouchListener {
    private final bp_2 a;

    j_2(bp_2 dispatcher) {
        this.a = dispatcher;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouch(View v, MotionEvent event) {
        return this.a.a(event);
    }
}
