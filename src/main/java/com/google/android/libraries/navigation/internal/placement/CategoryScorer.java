/*
 * Scores 1.0 when the current pass's PlacementHistory already counts at least one style added
 * under the configured DecorationLayer, and 0.0 otherwise.
 */
package com.google.android.libraries.navigation.internal.placement;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.legend.Decoration.Alignment;
import com.google.android.libraries.navigation.internal.pi.Label;

public final class CategoryScorer  implements PlacementScorer  {
    private final DecorationLayer category;

    public CategoryScorer(DecorationLayer category) {
        this.category = category;
    }

    @Override
    public final float score(Label item, PlacementCandidate candidate, IntPoint3 position, Alignment anchor) {
        // The count comes from PlacementHistory.addStyle and is reset at the start of each
        // UpdateListener pass, so only labels handled earlier in this pass's draw order add to it.
        int count = candidate.context.getCount(category);
        if (count > 0)
            return 1.0F;
        return 0.0F;
    }

}
