/*
 * Places one label near a fixed target: accept reserves a square around the target's screen
 * projection, then scores every precomputed grid position with every anchor the candidate allows
 * through one chained scorer, and keeps the highest positive score. The winner must then pass the
 * VisibilityChecker. Its screen rectangle is reserved in the candidate's context, and the position
 * and anchor go into the PlacementOptions. The public constructor builds the scorers and the grid
 * by way of two private constructors.
 */
package com.google.android.libraries.navigation.internal.dx;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.geo.mapcore.api.model.Vec2;
import com.google.android.libraries.navigation.internal.camera2.MapProjection;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.geometry.ScreenRect;
import com.google.android.libraries.navigation.internal.labelstyle.LabelGrid;
import com.google.android.libraries.navigation.internal.legend.Decoration.Alignment;
import com.google.android.libraries.navigation.internal.placement.CoverageScorer;
import com.google.android.libraries.navigation.internal.placement.CoverageScorer2;
import com.google.android.libraries.navigation.internal.placement.MatchScorer;
import com.google.android.libraries.navigation.internal.placement.PlacementCandidate;
import com.google.android.libraries.navigation.internal.placement.PlacementFilter;
import com.google.android.libraries.navigation.internal.placement.PlacementOptions;
import com.google.android.libraries.navigation.internal.placement.PlacementScorer;
import com.google.android.libraries.navigation.internal.placement.RouteProximityScorer;
import com.google.android.libraries.navigation.internal.placement.ScorerChainBuilder;
import com.google.android.libraries.navigation.internal.placement.VisibilityChecker;
import com.google.android.libraries.navigation.internal.render2.OverlayHost;
import com.google.android.libraries.navigation.internal.routing4.Route;

public final class LabelPlacementSolver implements PlacementFilter {
   private final ImmutableList<IntPoint3> candidates;
   private final Vec2 center;
   private final float[] corners;
   /**
    * Half the side of the square reserved around the target; level 26 gives 13.
    */
   private final float radius;
   private final VisibilityChecker selector;
   private final PlacementScorer scorer;
   private final IntPoint3 target;

   public LabelPlacementSolver(Route route, IntPoint3 origin, float scale, int level, int maxLabels) {
      // 16 is always passed as the candidate count, whatever maxLabels holds; the route's polyline
      // goes to RouteProximityScorer both alone and as a one-element list.
      this(origin, scale, level, 16, new VisibilityChecker(), new CoverageScorer2(), new OverlapPenalty(origin), new CoverageScorer(), new MatchScorer(), new RouteProximityScorer(route.polyline, ImmutableList.of(route.polyline), 0.0F, 0.0F));
   }

   private LabelPlacementSolver(IntPoint3 target, float scale, int level, int maxCandidates, VisibilityChecker selector, CoverageScorer2 coverageScorer1, OverlapPenalty overlapPenalty, CoverageScorer coverageScorer2, MatchScorer matchScorer, RouteProximityScorer routeProximityScorer) {
      // subList(1, maxCandidates + 1) drops the grid's first point and keeps the next
      // maxCandidates, so with 16 it keeps indices 1 through 16; the grid must hold at least
      // maxCandidates + 1 points or subList throws.
      this(target, (ImmutableList) LabelGrid.generate(target, maxCandidates, 0.0F, scale).subList(1, maxCandidates + 1), level, selector, coverageScorer1, overlapPenalty, coverageScorer2, matchScorer, routeProximityScorer);
   }

   private LabelPlacementSolver(IntPoint3 target, ImmutableList<IntPoint3> candidates, int level, VisibilityChecker selector, CoverageScorer2 coverageScorer1, OverlapPenalty overlapPenalty, CoverageScorer coverageScorer2, MatchScorer matchScorer, RouteProximityScorer routeProximityScorer) {
      this.center = new Vec2();
      this.corners = new float[8];
      this.target = target;
      this.radius = level / 2.0F;
      this.candidates = candidates;
      this.selector = selector;
      // The chained scorer is what accept maximizes, so reordering scorers or changing the numeric
      // arguments here changes which position and anchor win.
      this.scorer = new ScorerChainBuilder().add(coverageScorer1).addOptional(0, coverageScorer2, 0.15F).addOptional(100, overlapPenalty, 0.5F).add(100, routeProximityScorer).addPrioritized(1, matchScorer).build();
   }

   @Override
   public final boolean accept(OverlayHost overlay, PlacementCandidate candidate, PlacementOptions result) {
      // Reserve the square around the projected target point.
      if (MapProjection.projectToPoint(candidate.view, this.target, this.center, this.corners)) {
         Vec2 vec = this.center;
         float x = vec.x;
         float y = vec.y;
         float r = this.radius;
         // For center (100, 50) and radius 13 this reserves (87, 37)-(113, 63), even if no label
         // is placed afterwards.
         ScreenRect target = new ScreenRect(x - r, y - r, x + r, y + r);
         candidate.context.addRect(candidate.category, target);
      }

      // If styles or candidates is empty, no score is computed and accept returns false after the
      // target square is reserved.
      ImmutableList<Alignment> styles = candidate.styles;
      ImmutableList<IntPoint3> candCollection = this.candidates;
      int size = candCollection.size();
      Alignment bestAnchor = null;
      // Starting at zero with a strict comparison means only positive scores can win, and ties
      // keep the earliest grid position, then the earliest style.
      float bestScore = 0.0F;
      IntPoint3 bestCandidate = null;

      // Pick the position and anchor with the highest score.
      for(int i = 0; i < size; ++i) {
         IntPoint3 candidatePos = (IntPoint3)candCollection.get(i);
         int styleCount = styles.size();

         for(int j = 0; j < styleCount; ++j) {
            Alignment alignment = (Alignment)styles.get(j);
            float score = this.scorer.score(overlay, candidate, candidatePos, alignment);
            if (score > bestScore) {
               bestScore = score;
               bestCandidate = candidatePos;
               bestAnchor = alignment;
            }
         }
      }

      if (!(bestScore <= 0.0F) && bestCandidate != null && bestAnchor != null) {
         ScreenRect out = new ScreenRect(0.0F, 0.0F, 0.0F, 0.0F);
         // The checker fills out with the label's screen rectangle; on rejection result is left
         // untouched.
         if (!this.selector.check(candidate.view, overlay, bestCandidate, bestAnchor, candidate.callback, out)) {
            return false;
         }

         // Reserving the label rectangle makes later candidates sharing this context see it as
         // occupied.
         candidate.context.addRect(candidate.category, out);
         result.withPosition(bestCandidate);
         result.anchor = bestAnchor;
         return true;
      }

      return false;
   }
}
