package com.google.android.libraries.navigation.internal.render2;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.geo.mapcore.renderer.Theme;

/** Exposes access to map rendering. */
public interface MapController {
  /**
   * getProjector returns a MapProjector and getProjection returns a Projector; the two types
   * differ.
   */
  MapProjector getProjector();

  Viewport getCenter();

  Viewport getTarget();

  Projector getProjection();

  TileRenderer getRenderer();

  RenderingFactory getRenderingFactory();

  RenderEngine getOverlayManager();

  /**
   * Layers are given as plain ints, in array order.
   */
  void setLayerOrder(int[] layers);

  void setMapType(int type);

  void setTheme(Theme theme);

  /** Adds a camera listener. */
  void addCameraListener(CameraListener listener);

  /** Sets a custom marker picker. */
  void setMarkerPicker(MarkerPicker picker);

  /** Dispatches a click event. */
  void dispatchClick(ClickType type, IntPoint3 point);
}
