/*
 * Holds one set of camera values (target x and y, bearing, tilt, zoom and the timing offset) with
 * in-place arithmetic. copyFrom loads a builder, subtract takes the difference from another set,
 * and scale multiplies every field by one factor.
 */
package com.google.android.libraries.navigation.internal.camera2;

import com.google.android.libraries.navigation.internal.base.Checks;
import com.google.android.libraries.navigation.internal.camera6.CameraPositionBuilder;
import com.google.android.libraries.navigation.internal.camera6.CameraValues;
import com.google.android.libraries.navigation.internal.camera6.TimingInfo;
import com.google.android.libraries.navigation.internal.util.MathUtil2;

final class SampleBuffer extends CameraValues {

   public final void scale(float scale) {
      this.x *= scale;
      this.y *= scale;
      this.bearing *= scale;
      this.tilt *= scale;
      this.zoom *= scale;
      this.offsetX *= scale;
      this.offsetY *= scale;
   }

   public final void copyFrom(CameraPositionBuilder builder) {
      // The builder's target must be non-null; the timing's x and y become the offset fields.
      this.x = Checks.checkNotNull(builder.target).x;
      this.y = Checks.checkNotNull(builder.target).y;
      this.bearing = builder.bearing;
      this.tilt = builder.tilt;
      this.zoom = builder.zoom;
      TimingInfo timing = builder.timing;
      this.offsetX = timing.x;
      this.offsetY = timing.y;
   }

   public final void subtract(CameraValues other) {
      this.x -= other.x;
      this.y -= other.y;
      // Only bearing goes through MathUtil2.wrapDegrees180; every other field is a plain
      // difference.
      this.bearing = MathUtil2.wrapDegrees180(this.bearing - other.bearing);
      this.tilt -= other.tilt;
      this.zoom -= other.zoom;
      this.offsetX -= other.offsetX;
      this.offsetY -= other.offsetY;
   }

}
