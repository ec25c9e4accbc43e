/*
 * Immutable holder for one accessible label's id, render op and bounds, with value equality over
 * all three fields.
 */
package com.google.android.libraries.navigation.internal.accessibility;

import com.google.android.libraries.navigation.internal.geometry2.Rect2;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;

import java.util.Objects;

final class AccessibleLabelValue extends AccessibleLabel {
    private final Rect2 bounds;
    private final int labelId;
    private final LayoutSpec renderOp;

    AccessibleLabelValue(int labelId, LayoutSpec renderOp, Rect2 bounds) {
        this.labelId = labelId;
        // A null render op or bounds fails here with NullPointerException, so getters never return
        // null.
        Objects.requireNonNull(renderOp, "Null labelRenderOp");
        this.renderOp = renderOp;
        Objects.requireNonNull(bounds, "Null renderedBounds");
        this.bounds = bounds;
    }

    /**
     * Equal to any AccessibleLabel, not just this class, that has the same id and equal render op
     * and bounds, read through its getters.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AccessibleLabel)) {
            return false;
        }
        AccessibleLabel accessibleLabel = (AccessibleLabel) o;
        return this.labelId == accessibleLabel.getId() && this.renderOp.equals(accessibleLabel.getRenderOp()) && this.bounds.equals(accessibleLabel.getBounds());
    }

    /**
     * Mixes id, render-op hash and bounds hash with XOR and a fixed multiplier over the same
     * fields equals compares, so equal values hash alike.
     */
    @Override
    public final int hashCode() {
        return ((((this.labelId ^ 1000003) * 1000003) ^ this.renderOp.hashCode()) * 1000003) ^ this.bounds.hashCode();
    }

    @Override
    public final int getId() {
        return this.labelId;
    }

    @Override
    public final Rect2 getBounds() {
        return this.bounds;
    }

    @Override
    public final LayoutSpec getRenderOp() {
        return this.renderOp;
    }

    @Override
    public final String toString() {
        return "AccessibleLabel{labelId=" + this.labelId + ", labelRenderOp=" + String.valueOf(this.renderOp) + ", renderedBounds=" + String.valueOf(this.bounds) + "}";
    }
}
