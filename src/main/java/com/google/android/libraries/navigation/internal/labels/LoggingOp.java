/*
 * Mutable record of one queued label change, reused through LoggingOpPool. Each fill method sets
 * every field, so an op taken from the pool keeps nothing from its previous use. reset clears the
 * fields again before the op is released. opType decides how LabelSnapshotManager.applyOp handles
 * the op.
 */
package com.google.android.libraries.navigation.internal.labels;

import com.google.android.libraries.geo.mapcore.api.model.MapPoint;
import com.google.android.libraries.navigation.internal.labelmodel.PlacementBounds;
import com.google.android.libraries.navigation.internal.legend.Dimensions;

final class LoggingOp {
    public int labelId;
    public Feature label;
    public int opType;
    public int order;
    public Dimensions featureState;
    public MapPoint position;
    public PlacementBounds placement;

    /**
     * Returns this so the call can be passed straight to the pool's release.
     */
    final LoggingOp reset() {
        // -559038737 marks an unset id or order.
        this.labelId = -559038737;
        this.order = -559038737;
        this.label = null;
        this.opType = 0;
        this.position = null;
        this.featureState = null;
        this.placement = null;
        return this;
    }

    /**
     * opType takes the visibility level's code; a null featureState marks the op as featureless.
     */
    final LoggingOp fillFromVisibility(int labelId, Feature label, VisibilityLevel visibility, int order, MapPoint position, Dimensions featureState, PlacementBounds placement) {
        this.labelId = labelId;
        this.label = label;
        this.opType = visibility.code;
        this.order = order;
        this.position = position;
        this.featureState = featureState;
        this.placement = placement;
        return this;
    }

    /**
     * labelId stays at the unset marker, because applyOp keys suppression entries by the label's
     * style instead.
     */
    final LoggingOp fillFromSuppression(Feature label, SuppressionKind kind, int order) {
        this.labelId = -559038737;
        this.label = label;
        this.opType = kind.code;
        this.order = order;
        this.position = null;
        this.featureState = null;
        this.placement = null;
        return this;
    }

    /**
     * Carries only the id, for a removal op.
     */
    final LoggingOp fillFromId(int labelId) {
        this.labelId = labelId;
        this.order = -559038737;
        this.label = null;
        this.opType = VisibilityCodes.NONE;
        this.position = null;
        this.featureState = null;
        this.placement = null;
        return this;
    }

    /**
     * applyOp uses this to choose between storing a LabelState and recording Dimensions.
     */
    public final boolean isFeatureless() {
        return this.featureState == null;
    }
}
