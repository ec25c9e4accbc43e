/*
 * Rates a placement candidate only by its view's camera zoom, ignoring the point and alignment
 * arguments, and returns a hard 1-or-0 score.
 */
package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.labeling.LabelContext;
import com.google.android.libraries.navigation.internal.legend.Decoration;
import com.google.android.libraries.navigation.internal.placement.PlacementCandidate;
import com.google.android.libraries.navigation.internal.placement.PlacementScorer;

public final class ZoomThresholdFilter implements PlacementScorer {

    @Override
    public final float score(LabelContext context, PlacementCandidate candidate, IntPoint3 point, Decoration.Alignment alignment) {
        final float zoom = candidate.view.getCameraState().zoom;
        // Scores only below zoom level 15.
        if (zoom < 15.0f)
            return 1.0f;

        // Example: a zoom of 14.9 returns 1.0, while 15.0 or 18 falls through to 0.0.
        return 0.0f;
    }

}
