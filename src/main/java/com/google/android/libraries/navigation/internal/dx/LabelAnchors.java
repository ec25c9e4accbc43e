/*
 * Holds the parameters for one label placement and turns them into a LabelPlacementSolver; also
 * exposes a fixed four-corner anchor order and the end-of-range decoration layer.
 */
package com.google.android.libraries.navigation.internal.dx;

import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.legend.Decoration.Alignment;
import com.google.android.libraries.navigation.internal.placement.DecorationLayer;
import com.google.android.libraries.navigation.internal.placement.PlacementFilter;

public final class LabelAnchors {
   public static final ImmutableList<Alignment> anchorOrder;
   public PlacementParams params;

   static {
      anchorOrder = ImmutableList.of(Alignment.TOP_LEFT, Alignment.TOP_RIGHT, Alignment.BOTTOM_LEFT, Alignment.BOTTOM_RIGHT);
   }

   public final PlacementFilter createSolver() {
      // params must be set first; the level argument is 26, which gives the solver a reserved
      // square of half-width 13.
      return new LabelPlacementSolver(this.params.route(), this.params.origin(), this.params.scale(), PlacementConfig.getMaxLevel(), 16);
   }

   public static DecorationLayer endOfRange() {
      return DecorationLayer.END_OF_RANGE;
   }
}
