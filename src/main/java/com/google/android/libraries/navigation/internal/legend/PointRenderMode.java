/*
 * Lists the point render modes, of which there is one, each with an int number that a() reports.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.style.aw_2;

public enum PointRenderMode implements aw_2 {
    STROKE_RENDERING_WITH_POINT_SPRITES(0, 1);

    public final int number;

    /**
     * The index argument is ignored and only number is kept, so
     * STROKE_RENDERING_WITH_POINT_SPRITES reports 1.
     */
    PointRenderMode(int index, int number) {
        this.number = number;
    }

    @Override
    public final String toString() {
        return "<" + PointRenderMode.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.number + " name=" + name() + '>';
    }

    @Override
    public final int a() {
        return this.number;
    }
}
