/*
 * Builds CameraUpdate objects whose apply turns a request into a CameraPosition2 and passes it to
 * the sink's animateTo with the update's duration and interpolator. The request can be a fixed
 * position, a target and zoom, a bounds rectangle or a fitted box. Nothing is computed when an
 * update is created; apply reads the sink's MapState and viewport at that moment.
 * applyPaddedBounds is the fitting step OffsetBoundsUpdate calls, and zoomBy serves the relative
 * zoom updates.
 */
package com.google.android.libraries.navigation.internal.camera2;

import android.animation.TimeInterpolator;
import android.graphics.Rect;

import com.google.android.libraries.geo.mapcore.api.model.Converters;
import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.geo.mapcore.api.model.LatLng2;
import com.google.android.libraries.geo.mapcore.api.model.LatLngRect;
import com.google.android.libraries.geo.mapcore.api.model.ViewportSize;
import com.google.android.libraries.geo.mapcore.api.model.ZoomMath;
import com.google.android.libraries.geo.mapcore.renderer.RenderCamera;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.camera6.CameraPosition2;
import com.google.android.libraries.navigation.internal.camera6.CameraPositionBuilder;
import com.google.android.libraries.navigation.internal.camera6.TimingInfo;

public class CameraUpdates {

   public static final Logger2 logger = Logger2.forName("com/google/android/libraries/navigation/internal/pu/c");

   static {
      new ZoomInUpdate();
      new ZoomOutUpdate();
   }

   /**
    * A null position yields an update whose apply does nothing; otherwise the position is animated
    * to as given.
    */
   public static CameraUpdate fromCameraUpdate(final CameraPosition2 position) {
      return new CameraUpdate() {
         @Override
         public void apply(CameraUpdateSink callback) {
            CameraPosition2 position2 = position;
            if(position2 != null) {
               callback.animateTo(position2, this.duration, this.interpolator);
            }

         }
      };
   }

   /**
    * Starts from a builder of the current position and changes only zoom, e.g. zoom 12.5 with
    * delta -1 gives 11.5.
    */
   static CameraPosition2 zoomBy(MapState p, float delta) {
      return withZoom(p, p.getCameraPosition().zoom + delta);
   }

   private static CameraPosition2 withZoom(MapState p, float zoom) {
      CameraPositionBuilder b = CameraPosition2.toBuilder(p.getCameraPosition());
      b.zoom = zoom;
      return b.build();
   }

   /**
    * Uses one padding value for all four sides.
    */
   public static CameraUpdate fromBounds(LatLngRect bounds, int width, int height, int padding) {
      return fromBoundsPadded(bounds, width, height, padding, padding, padding, padding);
   }

   private static CameraUpdate fromBoundsPadded(LatLngRect bounds, int width, int height, int paddingLeft, int paddingRight, int paddingTop, int paddingBottom) {
      return new OffsetBoundsUpdate(bounds, width, height, paddingLeft, paddingRight, paddingTop, paddingBottom);
   }

   /**
    * With no padding rectangle, the update animates with TimingInfo.NONE.
    */
   public static CameraUpdate fromTarget(LatLng2 latLng, float zoom) {
      return fromTargetRect(latLng, zoom, (Rect)null);
   }

   /**
    * Fits rect into the viewport minus padding; a width or height of zero or less returns without
    * animating. Zoom comes from ZoomMath.zoomForBounds on the inset size and the projection scale.
    */
   static void applyPaddedBounds(CameraUpdateSink callback, int duration, TimeInterpolator interpolator, LatLngRect rect, int width, int height, int paddingLeft, int paddingRight, int paddingTop, int paddingBottom, float tilt, float bearing) {
      RenderCamera projection = callback.getProjection();
      if(width > 0 && height > 0) {
         // Example: width 1000, height 800 and padding left 100, right 300, top 50, bottom 50 give
         // an inset of 600 by 700.
         int insetWidth = width - (paddingLeft + paddingRight);
         int insetHeight = height - (paddingTop + paddingBottom);
         int timingX = 0;
         if(insetWidth > 0 && insetHeight > 0) {
            timingX = paddingLeft;
         } else {
            // The padding leaves no room, so the whole viewport is used.
            insetWidth = width;
            insetHeight = height;
            paddingRight = 0;
            paddingTop = 0;
            paddingBottom = 0;
         }

         double finalZoom = ZoomMath.zoomForBounds(rect, insetHeight, insetWidth, projection.getScale());
         IntPoint3 boundsNE = Converters.toLatLng(rect.northeast);
         IntPoint3 boundsSW = Converters.toLatLng(rect.southwest);
         // The horizontal span wraps around at 1073741824.
         int boundsEW = boundsNE.x < boundsSW.x?boundsNE.x - boundsSW.x + 1073741824:boundsNE.x - boundsSW.x;
         int boundsCenterY = boundsSW.y + (boundsNE.y - boundsSW.y) / 2;
         // Example of the wrap: NE.x 100 and SW.x 1073741800 give a span of 124 and a centre of
         // (62 + 1073741800) % 1073741824 = 38.
         int boundsCenterX = (boundsEW / 2 + boundsSW.x) % 1073741824;
         IntPoint3 target = new IntPoint3(boundsCenterX, boundsCenterY);
         CameraPositionBuilder builder = CameraPosition2.builder().setTarget(target);
         builder.zoom = (float) finalZoom;
         builder.bearing = bearing;
         builder.tilt = tilt;
         TimingInfo timing;
         // Symmetric padding centres the inset on the viewport, so no offset is needed; after the
         // fallback branch all compared values are zero. In the example above, the point is (100 +
         // 300, 50 + 350) = (400, 400) on a 1000 by 800 viewport.
         if(timingX == paddingRight && paddingTop == paddingBottom) {
            timing = TimingInfo.NONE;
         } else {
            timing = TimingInfo.of(timingX + insetWidth * 0.5F, paddingTop + insetHeight * 0.5F, width, height);
         }

         builder.timing = timing;
         callback.animateTo(builder.build(), duration, interpolator);
      }
   }

   /**
    * A non-null rect supplies its exact centre as the TimingInfo point when applied.
    */
   public static CameraUpdate fromTargetRect(LatLng2 latLng, float zoom, Rect rect) {
      return new TargetZoomUpdate(latLng, zoom, rect);
   }

   /**
    * Fits a ViewportSize box to the padded viewport when applied.
    */
   public static CameraUpdate fromFitBounds(ViewportSize bounds, int paddingLeft, int paddingRight, int paddingTop, int paddingBottom) {
      return new FitBoundsUpdate(bounds, paddingLeft, paddingRight, paddingTop, paddingBottom);
   }


}
