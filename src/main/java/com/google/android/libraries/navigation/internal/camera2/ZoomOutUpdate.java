/*
 * Camera update that zooms out one level from the sink's current position, changing no other
 * field.
 */
package com.google.android.libraries.navigation.internal.camera2;

final class ZoomOutUpdate extends CameraUpdate {

   @Override
   public final void apply(CameraUpdateSink callback) {
      MapState p = callback.getProjection();
      callback.animateTo(CameraUpdates.zoomBy(p, -1.0F), this.duration, this.interpolator);
   }

}
