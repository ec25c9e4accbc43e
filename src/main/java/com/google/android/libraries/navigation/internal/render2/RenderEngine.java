package com.google.android.libraries.navigation.internal.render2;

import android.graphics.Bitmap;

import com.google.android.libraries.geo.mapcore.renderer.RenderChannel;
import com.google.android.libraries.navigation.internal.legend.LegendStyle;
import com.google.android.libraries.navigation.internal.legend.RouteSteps;

import java.util.List;

/**
 * Creates render layers and renderers, and notifies listeners of layer changes.
 */
public interface RenderEngine {
  RenderTarget createLayer(int id, int styleId, RenderTarget containerDescriptor);

  RenderTarget createStyledLayer(int id, List<LineDefinition> styleId);

  RenderTarget createLayerById(long streamId);

  RenderTarget createBitmapLayer(Bitmap backingBitmap);

  RenderTarget createOverlayLayer(int id, List<LineDefinition> styleId);

  /** Creates a layer using a bitmap image. */
  @Deprecated
  RenderTarget createBitmapLayerLegacy(Bitmap backingBitmap, int layerId, RenderTarget containerDescriptor);

  RenderTarget createLayerWithTarget(RenderChannel synchronizationChannel, int proxyLayerId, RenderTarget containerDescriptor);

  RenderTarget createLayerFromSpec(LegendStyle sourceSpecification);

  /**
   * Provides access to the layers of the engine.
   */
  TileImage getLayerTree();

  ResultTask createRenderer(RouteSteps path);

  void attachLayer(RenderTarget nativeDescriptor);

  /** Add a client to listen the changes of layers in engine. */
  void addListener(LayerChangeListener listener);

  /** Remove a client from the render engine. */
  void removeListener(LayerChangeListener listener);
}
