/*
 * Holds fixed left, top, right and bottom edges plus a mutable scale, rotation and anchor. These
 * start as scale 1, rotation 0 and a new Vec2 for each instance.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.geo.mapcore.api.model.Vec2;

final class BoundsTransform {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public float scale;
    public float rotation;
    public Vec2 anchor;

    private BoundsTransform(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        scale = 1f;
        rotation = 0f;
        anchor = new Vec2();
    }

    /**
     * The byte is never read; it only gives this constructor a signature distinct from the private
     * one.
     */
    BoundsTransform(float left, float top, float right, float bottom, byte marker) {
        this(left, top, right, bottom);
    }
}
