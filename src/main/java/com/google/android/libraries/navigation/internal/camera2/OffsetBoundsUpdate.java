/*
 * Camera update that stores a LatLngRect and six integers and, on each apply, passes them to
 * CameraUpdates.applyPaddedBounds with zero tilt and zero bearing.
 */
package com.google.android.libraries.navigation.internal.camera2;

import com.google.android.libraries.geo.mapcore.api.model.LatLngRect;

final class OffsetBoundsUpdate extends CameraUpdate {

   private final int height;
   private final int offsetX;
   private final int offsetY;
   private final int paddingX;
   private final int paddingY;
   private final LatLngRect rect;
   private final int width;

   /**
    * Nothing is cached, so each call fits the rectangle against the sink's projection as it stands
    * at that moment.
    */
   @Override
   public final void apply(CameraUpdateSink callback) {
      CameraUpdates.applyPaddedBounds(callback, this.duration, this.interpolator, this.rect, this.offsetX, this.offsetY, this.width, this.height, this.paddingX, this.paddingY, 0.0F, 0.0F);
   }

   /**
    * Stores the values as given; no checks are made here.
    */
   OffsetBoundsUpdate(LatLngRect rect, int offsetX, int offsetY, int width, int height, int paddingX, int paddingY) {
      this.rect = rect;
      this.offsetX = offsetX;
      this.offsetY = offsetY;
      this.width = width;
      this.height = height;
      this.paddingX = paddingX;
      this.paddingY = paddingY;
   }

}
