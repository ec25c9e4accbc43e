/*
 * Camera update that moves to a fixed LatLng2 target at a fixed zoom, optionally with a padding
 * rectangle whose centre sets the timing point.
 */
package com.google.android.libraries.navigation.internal.camera2;

import android.graphics.Rect;

import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.navigation.internal.camera6.CameraPosition2;
import com.google.android.libraries.navigation.internal.camera6.CameraPositionBuilder;
import com.google.android.libraries.navigation.internal.camera6.TimingInfo;

final class TargetZoomUpdate extends CameraUpdate {

   private final Rect padding;

   private final LatLng2 target;

   private final float zoom;

   @Override
   public final void apply(CameraUpdateSink callback) {
      // Bearing and tilt are not set here.
      CameraPositionBuilder b = CameraPosition2.builder().setTarget(this.target);
      b.zoom = this.zoom;
      TimingInfo timing;
      if(this.padding != null) {
         Rect p = this.padding;
         // Example: a Rect from (0, 0) to (100, 50) gives the point (50.0, 25.0), passed with the
         // sink's getHeight2 and getWidth2 values.
         timing = TimingInfo.of(p.exactCenterX(), p.exactCenterY(), callback.getHeight2(), callback.getWidth2());
      } else {
         timing = TimingInfo.NONE;
      }

      b.timing = timing;
      callback.animateTo(b.build(), this.duration, this.interpolator);
   }

   TargetZoomUpdate(LatLng2 target, float zoom, Rect padding) {
      this.target = target;
      this.zoom = zoom;
      this.padding = padding;
   }
}
