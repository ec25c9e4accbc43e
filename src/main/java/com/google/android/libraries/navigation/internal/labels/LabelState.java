/*
 * Holds a snapshot of an AnchoredLabel's placement values: its anchor target, two scales, two
 * offsets, a transform flag, shape, timestamp and color override. copyFrom fills them under the
 * label's state lock, so one snapshot is not mixed from separate updates.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.spatialindex.IndoorMapTarget;
import com.google.android.libraries.navigation.internal.spatialindex.RelativeMode;

final class LabelState {
    public float originX;

    public float originY;

    public boolean mirrored;

    public float scaleX;

    public float scaleY;

    public final IndoorMapTarget state;

    public int mode;

    public long lastUpdate;

    public long frameId;

    final void copyFrom(AnchoredLabel anchoredLabel) {
        synchronized (AnchoredLabel.getStateLock(anchoredLabel)) {
            state.set(AnchoredLabel.getAnchorInfo(anchoredLabel));
            // originX and originY receive the label's scale values, and scaleX and scaleY receive
            // its offsets.
            originX = AnchoredLabel.getScaleX(anchoredLabel);
            originY = AnchoredLabel.getScaleY(anchoredLabel);
            mirrored = AnchoredLabel.isTransformed(anchoredLabel);
            scaleX = AnchoredLabel.getOffsetX(anchoredLabel);
            scaleY = AnchoredLabel.getOffsetY(anchoredLabel);
            mode = anchoredLabel.shape;
            lastUpdate = anchoredLabel.timestamp;
            frameId = anchoredLabel.colorOverride;
        }
    }

    LabelState() {
        // Starts as a screen-relative target at the origin, with the default mode.
        state = new IndoorMapTarget(new IntPoint3(), RelativeMode.SCREEN_RELATIVE, 0.0f);
        mode = LabelConstants.defaultMode;
    }
}
