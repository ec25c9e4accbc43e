/*
 * Mutable per-label record: a transform, a rotation angle starting at 0, fixed eight-float corner
 * and texture-coordinate arrays, and an atlas entry that stays null until assigned.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import com.google.android.libraries.navigation.internal.se.AffineTransform;

public final class LabelData {
   public final AffineTransform bounds;
   public float angle;
   public final float[] corners;
   public final float[] texCoords;
   public AtlasEntry label;

   public LabelData() {
      this.angle = 0.0F;
      this.label = null;
      this.bounds = new AffineTransform();
      this.corners = new float[8];
      this.texCoords = new float[8];
   }
}
