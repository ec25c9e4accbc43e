/*
 * Scores a label's computed screen bounds against the viewport's clip rectangle and the viewport's
 * item rectangles, capping the result at 1.0. LabelBoundsCalculator fills the reused labelBounds
 * rectangle, and the clip rectangle is copied into the reused bounds rectangle. Because both
 * buffers are instance fields, one instance must not score on two threads at once.
 */
package com.google.android.libraries.navigation.internal.placement;

import android.graphics.Rect;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.legend.Decoration.Alignment;
import com.google.android.libraries.navigation.internal.pi.Label;
import com.google.android.libraries.navigation.internal.camera2.MapState;
import com.google.android.libraries.navigation.internal.camera2.Viewport;
import com.google.android.libraries.navigation.internal.qt.ScreenRect;

public final class CoverageScorer implements PlacementScorer {
    
    private final LabelBoundsCalculator scorer;
    /**
     * Both buffers are overwritten on every score call, so their values mean something only during
     * that call.
     */
    private final ScreenRect bounds; 
    private final ScreenRect labelBounds; 
    
    public CoverageScorer() {
        this(new LabelBoundsCalculator());
    }
    
    @Override
    public final float score(Label item, PlacementCandidate candidate, IntPoint3 position, Alignment styles) {
        MapState map = candidate.view;
        Viewport viewport = map.viewport;
        
        // neutral score when the label's screen bounds cannot be computed
        if (viewport == null || !scorer.computeBounds(map, item, position, styles, candidate.callback, labelBounds)) {
            return 0.5F; 
        }
        Rect rect = viewport.getClipRect(); 
        bounds.set(rect.left, rect.top, rect.right, rect.bottom);
        // Example: an overlap fraction of 0.25 with the clip rectangle gives 0.75, and adding 0.5
        // from one viewport item makes 1.25, which min caps to 1.0.
        float score = 1.0F - LabelBoundsCalculator.overlapFraction(bounds, labelBounds);
        ImmutableList<ScreenRect> labels = viewport.getImmutableItems();
        for (ScreenRect label : labels)
            score += LabelBoundsCalculator.overlapFraction(label, labelBounds);
        return Math.min(score, 1.0F);
    }

    /**
     * Allocates both buffers as zero-sized rectangles; the public constructor supplies a fresh
     * LabelBoundsCalculator.
     */
    private CoverageScorer(final LabelBoundsCalculator scorer) {
        this.bounds = new ScreenRect(0.0f, 0.0f, 0.0f, 0.0f);
        this.labelBounds = new ScreenRect(0.0f, 0.0f, 0.0f, 0.0f);
        this.scorer = scorer;
    }


}
