/*
 * Runnable that keeps the route layers in step with the camera. Each run reads bearing and zoom,
 * and if either differs from the last applied values, it rotates every layer about its position
 * and swaps the old scale for the new one, then requests a render. Scale is 1 in compact mode,
 * otherwise half the label scale for the zoom. compact is volatile, so a change from another
 * thread takes effect on the next run.
 */
package com.google.android.libraries.navigation.internal.routedisplay;

import com.google.android.libraries.geo.mapcore.renderer.GlEnvironment;
import com.google.android.libraries.navigation.internal.camera2.MapState;
import com.google.android.libraries.navigation.internal.overlays.LabelScale;
import com.google.android.libraries.navigation.internal.render2.CoordinateUnits;
import com.google.android.libraries.navigation.internal.render2.RenderLayer;
import com.google.android.libraries.navigation.internal.render2.ViewportTransform;

import java.util.List;

/** Keeps the rotation and scale of the route layers in step with the camera. */
public final class RouteAnimator implements Runnable {
  private final boolean mirrored;
  private final GlEnvironment view;
  private final MapState camera;
  private final List<RenderLayer> polylines;
  /**
   * Last applied scale and offset; each run compares against these to skip unchanged updates.
   */
  private float scale = 1.0f;
  private float offset = 0.0f;

  public volatile boolean compact;

  public RouteAnimator(
      GlEnvironment view,
      List<RenderLayer> polylines,
      MapState camera,
      boolean mirrored,
      boolean compact) {
    this.view = view;
    this.polylines = polylines;
    this.mirrored = mirrored;
    this.camera = camera;
    this.compact = compact;
  }

  private float computeScale(MapState presOptics) {
    if (compact) {
      return 1.0f;
    } else {
      return 0.5f * LabelScale.forZoom(presOptics.getCamera().zoom, mirrored);
    }
  }

  private void applyCamera(MapState presOptics) {
    final float newScale = computeScale(presOptics);
    // Offset is the negated bearing, so layers are rotated by -offset, which is the bearing
    // itself.
    final float newOffset = -this.camera.getCamera().bearing;

    if (newScale == scale && newOffset == offset) {
      return;
    }

    if (newOffset != offset) {
      offset = newOffset;
      for (int i = 0; i < polylines.size(); i++) {
        ViewportTransform layer = polylines.get(i).getLayer();
        layer.setRotationAbout(-offset, layer.position);
        polylines.get(i).setLayer(layer);
      }
    }

    if (newScale != scale) {
      for (int i = 0; i < polylines.size(); i++) {
        ViewportTransform layer = polylines.get(i).getLayer();
        // Replace the previously applied scale with the new one.
        layer.setScaleType(layer.scale.value - scale + newScale, CoordinateUnits.PIXEL);
        polylines.get(i).setLayer(layer);
      }
      scale = newScale;
    }
    view.requestRender();
  }

  @Override
  public final void run() {
    applyCamera(camera);
  }
}
