/*
 * Adapts bn_2 by forwarding each MotionEvent to onHoverEvent on an object reached through the held
 * i_2 and returning its result.
 */
package com.google.android.libraries.navigation.internal.gesture2;

import android.view.MotionEvent;

import com.google.android.libraries.geo.mapcore.renderer.bn_2;

final class l_2 implements bn_2 {
    private final i_2 a;

    l_2(i_2 outer) {
        this.a = outer;
    }

    @Override
    public final boolean a(MotionEvent event) {
        return this.a.a.a.onHoverEvent(event);
    }
}
