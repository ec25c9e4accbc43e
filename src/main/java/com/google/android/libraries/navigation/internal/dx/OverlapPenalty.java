/*
 * Scores a label position by comparing the chosen anchor with the screen direction from the target
 * to that position. Both points are projected through the candidate's map view. An anchor whose
 * corner vector points the same way on both axes scores 0, and any other anchor scores 1.
 * LabelPlacementSolver uses this as an optional scorer in its chain.
 */
package com.google.android.libraries.navigation.internal.dx;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.geo.mapcore.api.model.Vec2;
import com.google.android.libraries.navigation.internal.camera2.MapProjection;
import com.google.android.libraries.navigation.internal.camera2.MapState;
import com.google.android.libraries.navigation.internal.collect.ImmutableMap;
import com.google.android.libraries.navigation.internal.legend.Decoration.Alignment;
import com.google.android.libraries.navigation.internal.placement.PlacementCandidate;
import com.google.android.libraries.navigation.internal.placement.PlacementScorer;
import com.google.android.libraries.navigation.internal.render2.OverlayHost;

final class OverlapPenalty implements PlacementScorer {
   private static final ImmutableMap<Alignment, Vec2> anchorOffsets;
   private final IntPoint3 target;

   @Override
   public final float score(OverlayHost overlay, PlacementCandidate candidate, IntPoint3 screenPos, Alignment alignment) {
      Vec2 screenPoint = new Vec2();
      Vec2 viewportSize = new Vec2();
      float[] boundingBox = new float[8];
      MapState view = candidate.view;
      // If either point fails to project, the neutral 0.5 is returned.
      if (MapProjection.projectToPoint(view, this.target, screenPoint, boundingBox) && MapProjection.projectToPoint(view, screenPos, viewportSize, boundingBox)) {
         // Alignments outside the four corners, such as CENTER, always score 1.
         if (!anchorOffsets.containsKey(alignment)) {
            return 1.0F;
         } else {
            // An anchor pointing the same way as the offset from the target gets no score.
            Vec2 offset = Vec2.subtract(viewportSize, screenPoint, viewportSize);
            Vec2 vec = anchorOffsets.get(alignment);
            // Example: target (100, 100) and position (120, 80) give offset (20, -20); TOP_RIGHT
            // (1, -1) yields products 20 and 20, scoring 0, while BOTTOM_LEFT scores 1. A zero
            // offset on an axis counts as the same direction.
            if (offset.x * vec.x >= 0.0F && offset.y * vec.y >= 0.0F) {
               return 0.0F;
            } else {
               return 1.0F;
            }
         }
      } else {
         return 0.5F;
      }
   }

   static {
      anchorOffsets = ImmutableMap.of(Alignment.TOP_LEFT, new Vec2(-1.0F, -1.0F), Alignment.TOP_RIGHT, new Vec2(1.0F, -1.0F), Alignment.BOTTOM_RIGHT, new Vec2(1.0F, 1.0F), Alignment.BOTTOM_LEFT, new Vec2(-1.0F, 1.0F));
   }

   public OverlapPenalty(IntPoint3 target) {
      this.target = target;
   }
}
