/*
 * Mutable screen point tied to the drawable that owns it.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.navigation.internal.render2.Drawable2;

public final class PointTarget {

    public Drawable2 owner;
    public float x;
    public float y;

    public PointTarget() {
    }

    public PointTarget(Drawable2 d2, float x, float y) {
        owner = d2;
        this.x = x;
        this.y = y;
    }

    /**
     * Copies both coordinates and the owner reference, so afterwards both targets refer to the
     * same drawable object.
     */
    public final void copyFrom(PointTarget other) {
        x = other.x;
        y = other.y;
        owner = other.owner;
    }
}
