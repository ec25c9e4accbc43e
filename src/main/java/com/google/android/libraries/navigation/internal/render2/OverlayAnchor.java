/*
 * Pairs a mutable position with an alignment that defaults to BOTTOM_LEFT.
 */
package com.google.android.libraries.navigation.internal.render2;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.legend.Decoration.Alignment;

/**
 * An anchor for an overlay.
 */
public final class OverlayAnchor {
    /**
     * Final, so the position object stays the same; the constructors, copyFrom and setPosition
     * change its contents through set rather than replacing it.
     */
    public final IntPoint3 position =
            new IntPoint3();

    public Alignment anchor = Alignment.BOTTOM_LEFT;

    public OverlayAnchor() {}

    public OverlayAnchor(IntPoint3 position, Alignment anchor) {
        this.position.set(position);
        this.anchor = anchor;
    }

    /**
     * The alignment is assigned by reference, unlike the position.
     */
    public void copyFrom(OverlayAnchor that) {
        this.position.set(that.position);
        this.anchor = that.anchor;
    }

    public void setPosition(IntPoint3 position) {
        this.position.set(position);
    }

}
