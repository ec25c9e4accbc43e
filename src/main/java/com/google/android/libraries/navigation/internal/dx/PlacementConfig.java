/*
 * Static level and tile constants, plus accessors that convert the origin from params into
 * degrees.
 */
package com.google.android.libraries.navigation.internal.dx;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.labelstyle.LabelConstants;
import com.google.android.libraries.navigation.internal.render2.RenderTarget;

public final class PlacementConfig {
   public static final int maxLevel = LabelConstants.MAX_LEVEL;
   public static final int minLevel = LabelConstants.MIN_LEVEL;
   public RenderTarget extent;
   public RenderTarget origin;
   public PlacementParams params;

   /**
    * params must be set; getWorldX reads the origin's y and getWorldY reads its x.
    */
   public final double getWorldX() {
      return IntPoint3.yToDegrees(this.params.origin().y);
   }

   public final double getWorldY() {
      return IntPoint3.xToDegrees(this.params.origin().x);
   }

   public static int getDefaultLevel() {
      return 16;
   }

   /**
    * LabelAnchors.createSolver passes this as the solver level, which becomes a radius of 13.
    */
   public static int getMaxLevel() {
      return 26;
   }

   public static int getTileSize() {
      return 256;
   }
}
