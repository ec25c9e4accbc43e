/*
 * Scores 1.0 only when both the proposed position and the proposed alignment equal the
 * candidate's. LabelUpdater takes those values from the item's last accepted placement.
 */
package com.google.android.libraries.navigation.internal.placement;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.legend.Decoration.Alignment;
import com.google.android.libraries.navigation.internal.pi.Label;

public final class MatchScorer implements PlacementScorer {
    
    @Override
    public final float score(Label item, PlacementCandidate placementCandidate, IntPoint3 position, Alignment styles) {
        // Is null for an item without a stored position, in which case equals returns false and
        // the score is 0.0.
        final IntPoint3 status = placementCandidate.getPosition();
        boolean result1 = (position.equals(status)) ? true : false;
        boolean result2 = (styles.equals(placementCandidate.anchor)) ? true : false; 
        return (result1 && result2) ? 1.0f : 0.0f;
    }
}
