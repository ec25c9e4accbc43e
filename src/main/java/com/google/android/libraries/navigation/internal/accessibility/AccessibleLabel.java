/*
 * Abstract value type for a label exposed to accessibility: an id, its rendered bounds and the
 * layout spec it was drawn from; create returns an AccessibleLabelValue.
 */
package com.google.android.libraries.navigation.internal.accessibility;

import com.google.android.libraries.navigation.internal.geometry2.Rect2;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;

public abstract class AccessibleLabel {
    public abstract int getId();

    public abstract Rect2 getBounds();

    public abstract LayoutSpec getRenderOp();

    public static AccessibleLabel create(int labelId, LayoutSpec labelRenderOp, Rect2 renderedBounds) {
        return new AccessibleLabelValue(labelId, labelRenderOp, renderedBounds);
    }
}
