/*
 * Accepts or rejects a placement candidate by running the visibility checker with a fixed scorer,
 * built once per filter, that chains viewport and two coverage scorers. The candidate's position
 * is passed to the checker as a separate argument.
 */
package com.google.android.libraries.navigation.internal.overlay5;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.aak.av_2;
import com.google.android.libraries.navigation.internal.placement.CoverageScorer;
import com.google.android.libraries.navigation.internal.placement.CoverageScorer2;
import com.google.android.libraries.navigation.internal.placement.PlacementCandidate;
import com.google.android.libraries.navigation.internal.placement.PlacementFilter;
import com.google.android.libraries.navigation.internal.placement.PlacementOptions;
import com.google.android.libraries.navigation.internal.placement.PlacementScorer;
import com.google.android.libraries.navigation.internal.placement.PlacementScorerBuilder;
import com.google.android.libraries.navigation.internal.placement.ViewportScorer;
import com.google.android.libraries.navigation.internal.placement.VisibilityChecker;
import com.google.android.libraries.navigation.internal.render2.OverlayHost;

final class DirectionsPlacementFilter implements PlacementFilter {
   private final VisibilityChecker visibilityChecker = new VisibilityChecker();
   /**
    * Scorers are added in this order: viewport first, then CoverageScorer2, then CoverageScorer.
    */
   private final PlacementScorer scorer = (new PlacementScorerBuilder()).add(new ViewportScorer()).add(new CoverageScorer2()).add(new CoverageScorer()).build();

   @Override
   public final boolean accept(OverlayHost host, PlacementCandidate candidate, PlacementOptions placementOptions) {
      IntPoint3 model = av_2.a(candidate.getPosition());
      // The filter's answer is exactly the checker's result; no other condition is applied.
      return this.visibilityChecker.check(host, candidate, this.scorer, model, placementOptions);
   }
}
