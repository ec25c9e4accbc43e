/*
 * Moves the camera so a ViewportSize box fits inside the padded viewport. The box's centre becomes
 * the target and its bearing is kept. The zoom is chosen so that the tighter of the two axes fills
 * the space left after padding, and the timing point is placed at the padded area's midpoint.
 */
package com.google.android.libraries.navigation.internal.camera2;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.geo.mapcore.api.model.ViewportSize;
import com.google.android.libraries.navigation.internal.camera6.CameraPosition2;
import com.google.android.libraries.navigation.internal.camera6.CameraPositionBuilder;
import com.google.android.libraries.navigation.internal.camera6.TimingInfo;

final class FitBoundsUpdate extends CameraUpdate {

   private final ViewportSize bounds;

   private final int paddingBottom;

   private final int paddingLeft;

   private final int paddingRight;

   private final int paddingTop;

   @Override
   public final void apply(CameraUpdateSink callback) {
      float bearing = this.bounds.bearing;
      IntPoint3 center = new IntPoint3();
      this.bounds.getCenter(center);
      float boundsWidth = this.bounds.width;
      float boundsHeight = this.bounds.height;
      int effectiveWidth = callback.getHeight2() - (this.paddingLeft + this.paddingRight);
      int effectiveHeight = callback.getWidth2() - (this.paddingTop + this.paddingBottom);
      // The larger ratio is the axis that needs the most zooming out, so both sides fit.
      float zoomX = boundsWidth / effectiveWidth;
      float zoomY = boundsHeight / effectiveHeight;
      double scaleFactor = (double)Math.max(zoomX, zoomY) * (callback.getProjection().getScale() * 256.0F);
      // Example: a scale factor of 1024 gives z = 10 and zoom = 30 - 10 = 20, and each doubling of
      // the factor lowers zoom by one. Zero space with a positive box size gives an infinite
      // ratio, and zoom clamps to -1.
      float z = (float)(Math.log(scaleFactor) / Math.log(2.0D));
      float zoom = Math.max(-1.0F, 30.0F - z);
      // Midpoint of the padded span: e.g. a size of 1000 with left 100 and right 300 gives (1000 -
      // 300 + 100) / 2 = 400.
      float cx = (callback.getHeight2() - this.paddingRight + this.paddingLeft) / 2.0F;
      float cy = (callback.getWidth2() - this.paddingBottom + this.paddingTop) / 2.0F;
      TimingInfo offset = TimingInfo.of(cx, cy, callback.getHeight2(), callback.getWidth2());
      CameraPositionBuilder finalPosition = CameraPosition2.builder().setTarget(center);
      finalPosition.timing = offset;
      finalPosition.bearing = bearing;
      finalPosition.zoom = zoom;
      callback.animateTo(finalPosition.build(), this.duration, this.interpolator);
   }

   FitBoundsUpdate(ViewportSize bounds, int paddingLeft, int paddingRight, int paddingTop, int paddingBottom) {
      this.bounds = bounds;
      this.paddingLeft = paddingLeft;
      this.paddingRight = paddingRight;
      this.paddingTop = paddingTop;
      this.paddingBottom = paddingBottom;
   }
}
