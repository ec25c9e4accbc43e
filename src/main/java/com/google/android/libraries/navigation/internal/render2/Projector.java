/*
 * Camera and overlay interface. It turns an IntPoint3, with or without a StrokeAnchor, or a
 * timestamped latitude and longitude into a CameraState, and applies a CameraState through
 * setViewport. It also creates overlays, shapes and markers from a LayoutSpec plus StyleOptions,
 * and keeps add and remove pairs for handlers and listeners.
 */
package com.google.android.libraries.navigation.internal.render2;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.aak.ax_2;
import com.google.android.libraries.navigation.internal.legend.LayoutSpec;
import com.google.android.libraries.navigation.internal.legend.StrokeAnchor;
import com.google.android.libraries.navigation.internal.legend.StyleOptions;

public interface Projector {
  /**
   * Deprecated, as is makeLatLng; projectTo is the non-deprecated method that also builds a
   * CameraState from an IntPoint3.
   */
  @Deprecated
  CameraState projectLegacy(IntPoint3 value);

  CameraState projectTo(StrokeAnchor proj, IntPoint3 location);

  void setViewport(CameraState state);

  @Deprecated
  CameraState makeLatLng(long timestamp, double lat, double lng);

  void addHandler(MapOverlay handler);

  void removeHandler(MapOverlay handler);

  void unregisterHandler(MapOverlay handler);

  MapOverlay createOverlay(LayoutSpec spec, StyleOptions params);

  Drawable2 createShape(LayoutSpec spec, StyleOptions params);

  OverlayHost createMarker(LayoutSpec spec, StyleOptions params);

  void addOverlayListener(OverlayRegistrar listener);

  void removeOverlayListener(OverlayRegistrar listener);

  void addListener(ax_2<LayoutSpec> listener);

  void removeListener(ax_2<LayoutSpec> listener);

  /**
   * Takes one alpha value per view, in the same order as the two views.
   */
  void animateBetween(Drawable2 startView, Drawable2 endView, float view1Alpha, float view2Alpha);
}
