/*
 * Scores a proposed alignment 1.0 when it equals the candidate's anchor and 0.0 otherwise, so
 * keeping the alignment stored from the item's last accepted placement earns the full score.
 */
package com.google.android.libraries.navigation.internal.placement;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.legend.Decoration.Alignment;
import com.google.android.libraries.navigation.internal.pi.Label;

public final class AnchorScorer implements PlacementScorer {
    
    // returns 1 if it's the same anchor 
    @Override
    public final float score(Label item, PlacementCandidate placementCandidate, IntPoint3 position, Alignment styles) {
        return styles.equals(placementCandidate.anchor) ? 1.0f : 0.0f;
    }
}
