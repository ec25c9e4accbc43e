/*
 * Scores 1.0 while the map camera's zoom is below the configured threshold and 0.0 at or above it;
 * for example, with threshold 15, zoom 14.5 gives 1.0 and zoom 15 gives 0.0.
 */
package com.google.android.libraries.navigation.internal.placement;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.legend.Decoration.Alignment;
import com.google.android.libraries.navigation.internal.pi.Label;

public final class ZoomScorer implements PlacementScorer {
    private final float threshold;
    
    public ZoomScorer(float threshold) {
        this.threshold = threshold;
    }

    @Override
    public final float score(Label item, PlacementCandidate placementCandidate, IntPoint3 position, Alignment anchor) {
        return (placementCandidate.view.getCameraState().zoom < threshold) ? 1.0f : 0.0f;
    }
}
