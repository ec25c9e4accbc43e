package com.google.android.libraries.navigation.internal.render2;

import com.google.android.libraries.navigation.internal.legend.OverlayController;
import com.google.android.libraries.navigation.internal.legend.RenderOptions;

/** Coordinates a feature's creation and management. */
public interface FeatureManager2 {
  /**
   * Creates feature content in a layer.
   */
  RenderLayer createFeatureLayer(RenderOptions styleInfo, RenderTarget containerDescriptor);

  /**
   * Creates an overlay.
   */
  LoginInfo createOverlay(
      RenderOptions styleInfo, OverlayController intermediateController);

  void addListener(LayerElement element);

  void removeListener(LayerElement element);

  /** Call the layer listeners when the render layer has updates. */
  void notifyListeners(LayerElement updatedLayer);
}
