/*
 * Fits the map camera to a geographic viewport while keeping the fitted area clear of screen
 * regions listed by the view geometry. fitCamera chooses a screen rectangle, turns its distance
 * from each map edge into padding, and hands the bounds and padding to the host as one camera
 * move. If that padding cannot fit the view, it retries with zero padding.
 */
package com.google.android.libraries.navigation.internal.overlay5;

import android.graphics.Rect;
import android.view.View;

import com.google.android.libraries.geo.mapcore.api.model.GeoBounds;
import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.aao.g_2;
import com.google.android.libraries.navigation.internal.camera2.CameraUpdate;
import com.google.android.libraries.navigation.internal.camera2.CameraUpdates;
import com.google.android.libraries.navigation.internal.camera2.MapState;
import com.google.android.libraries.navigation.internal.concurrent.ThreadType;
import com.google.android.libraries.navigation.internal.inject.DataProvider;
import com.google.android.libraries.navigation.internal.mapoverlay.MapOverlay;
import com.google.android.libraries.navigation.internal.mapview.MapHost;
import com.google.android.libraries.navigation.internal.routeoptions2.Padding;
import com.google.android.libraries.navigation.internal.geometry3.ViewGeometry;

public class CameraController {
   private static final g_2 LOG = g_2.a("com/google/android/libraries/navigation/internal/cr/a");
   private final MapHost host;
   private final MapOverlay overlay;
   private final DataProvider<MapState> mapStateProvider;
   private final ViewGeometry viewGeometry;

   public CameraController(MapHost host, MapOverlay overlay, DataProvider<MapState> mapStateProvider, ViewGeometry viewGeometry) {
      this.host = host;
      this.overlay = overlay;
      this.mapStateProvider = mapStateProvider;
      this.viewGeometry = viewGeometry;
   }

   /**
    * The host receives the update with null as its second argument.
    */
   public void applyUpdate(CameraUpdate update) {
      this.host.moveCamera(update, null);
   }

   /**
    * Must run on the UI thread, and does nothing while the view geometry is not visible.
    */
   void fitCamera(GeoBounds viewport, boolean useExclusionRectTop) {
      ThreadType.UI_THREAD.check(true);
      if (this.viewGeometry.isVisible()) {
         // exclusionTop is the height of the overlay's computed bounds.
         int exclusionTop = this.overlay.computeBounds(null, new Rect()).height();
         Rect[] rectCandidates = this.viewGeometry.getExclusionRects();
         IntPoint3 intPoint = IntPoint3.of(this.overlay.getModel());
         // Tops are adjusted only when the caller asks for it and the overlay model yields a
         // point. The same Rect objects then go to fitRectToAspect, so changes made to them carry
         // into the fit.
         if (useExclusionRectTop && intPoint != null) {
            Rect[] layers = rectCandidates;

            for(Rect rect : layers) {
               MapRectUtil.adjustTop(rect, exclusionTop, viewport, intPoint);
            }
         }

         Rect rect = MapRectUtil.fitRectToAspect(rectCandidates, viewport);
         int mapWidth = this.mapStateProvider.get().getWidth();
         int mapHeight = this.mapStateProvider.get().getHeight();
         // Padding is the gap between the chosen rect and each map edge. For a 1080-wide map and a
         // rect spanning 100 to 980, left and right padding are both 100.
         Padding padding = new Padding(rect.left, mapWidth - rect.right, rect.top, mapHeight - rect.bottom);
         // Fall back to no padding when the computed padding does not fit the view.
         if (!this.fitsInViewport(padding, viewport)) {
            // The result is ignored, so if even zero padding is rejected (for example, a view of
            // width 0), the camera does not move.
            this.fitsInViewport(new Padding(0, 0, 0, 0), viewport);
         }
      }

   }

   /**
    * Applies the fit only when all four paddings are non-negative and each opposing pair is
    * strictly smaller than the view's size. For example, a 1000-wide view with left 600 and right
    * 500 gives a sum of 1100, so it returns false.
    */
   private final boolean fitsInViewport(Padding padding, GeoBounds viewport) {
      View container = this.host.getView();
      if (container.getWidth() > padding.left + padding.right && container.getHeight() > padding.top + padding.bottom && padding.left >= 0 && padding.right >= 0 && padding.top >= 0 && padding.bottom >= 0) {
         this.applyUpdate(CameraUpdates.fromFitBounds(viewport, padding.left, padding.right, padding.top, padding.bottom));
         return true;
      } else {
         return false;
      }
   }
}
