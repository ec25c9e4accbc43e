package com.google.android.libraries.navigation.internal.fe;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.geo.mapcore.renderer.RenderOrder;
import com.google.android.libraries.navigation.internal.aak.cc_2;
import com.google.android.libraries.navigation.internal.aak.cf_2;
import com.google.android.libraries.navigation.internal.eventbus.EventBus2;
import com.google.android.libraries.navigation.internal.mapevents.FeatureFactory;
import com.google.android.libraries.navigation.internal.mapevents.MapTapDispatcher;
import com.google.android.libraries.navigation.internal.labelstyle.LabelStyleFactory;
import com.google.android.libraries.navigation.internal.labelstyle.LabelStyles;
import com.google.android.libraries.navigation.internal.render2.CoordinateUnits;
import com.google.android.libraries.navigation.internal.render2.FeatureManager2;
import com.google.android.libraries.navigation.internal.render2.RenderLayer;
import com.google.android.libraries.navigation.internal.render2.ViewportTransform;

/**
 * A layer that renders one dot style at a transformable position.
 */
public class DotLayer implements DotLayerHandle {

  /**
   * Render order given to the client bitmap targets that DotStyle.fromRenderer creates.
   */
  public static final int clientLayerId =
      RenderOrder.CLIENT_INJECTED_AREAS_ABOVE_LABELS_AND_CALLOUTS.getValue();

  /**
   * Set only by the feature supplier, so reset() does not touch a feature that was never created.
   */
  private boolean created = false;
  private boolean visible = false;
  private final FeatureManager2 renderLayer;

  public String label;
  public DotStyle style;

  private final cc_2<RenderLayer> lazyFeature;

  /**
   * Creates a new transformation layer.
   *
   * @param featureFactory Factory used for creating the render element.
   * @param label Label associated with this layer.
   * @param style Style to be used for the shapes in this layer.
   * @param layerType The type of layer, responsible for defining the layer ordering.
   */
  public DotLayer(
      LabelStyleFactory featureFactory, String label, DotStyle style, LayerType layerType) {
    this.renderLayer = featureFactory.renderer;
    this.label = label;
    this.style = style;
    this.lazyFeature =
        cf_2.a(
            () -> {
              created = true;
              // The feature starts with the target of the style given to the constructor.
              // applyStyle later swaps the target.
              return featureFactory.createFeature(
                  0.0,
                  0.0,
                  4,
                  0.0f,
                  2.0f,
                  true,
                  style.bitmapSource.a(),
                  false,
                  false,
                  LabelStyles.DEFAULT_STYLE,
                  layerType.layerOrder,
                  0);
            });
  }

  /**
   * Returns the style width, which the controller uses as the dot's pixel size.
   */
  public final int getStyleId() {
    return style.width;
  }

  /**
   * Creates a new transformation layer whose render element is sized to the style's height.
   *
   * @param featureFactory Factory used for creating the render element.
   * @param label Label associated with this layer.
   * @param style Style to be used for the shapes in this layer.
   * @param layerType The type of layer, responsible for defining the layer ordering.
   */
  public DotLayer(
      LabelStyleFactory featureFactory,
      String label,
      DotStyle style,
      LayerType layerType,
      int rotationAlignment) {
    this.renderLayer = featureFactory.renderer;
    this.label = label;
    this.style = style;
    this.lazyFeature =
        cf_2.a(
            () -> {
              created = true;
              RenderLayer feature =
                  featureFactory.createFeature(
                      0.0,
                      0.0,
                      8,
                      0.0f,
                      2.0f,
                      true,
                      style.bitmapSource.a(),
                      false,
                      false,
                      LabelStyles.DEFAULT_STYLE,
                      layerType.layerOrder,
                      0);
              ViewportTransform element = feature.getLayer();
              // This variant first scales the element to the style height in pixels.
              element.setScaleType(style.height, CoordinateUnits.PIXEL);
              feature.setLayer(element);
              return feature;
            });
  }

  /**
   * Applies a new transformation, i.e. position, heading, scale and opacity, to the layer's
   * rendering shape.
   */
  public final void updateTransform(IntPoint3 position, Float scale, Float heading, Float opacity) {
    // Each null argument leaves that property unchanged. Heading is applied as rotation -heading.
    ViewportTransform layer = lazyFeature.a().getLayer();
    if (position != null) {
      layer.setPosition(position);
      // Re-applies the current rotation around the new position.
      layer.setRotation(layer.rotationDegrees, position);
    }
    if (scale != null) {
      layer.setScaleType(scale, CoordinateUnits.PIXEL);
    }
    if (heading != null) {
      layer.setRotation(-heading, layer.position);
    }
    // Edits to the transform are pushed back to the feature before the opacity is set.
    lazyFeature.a().setLayer(layer);
    if (opacity != null) {
      lazyFeature.a().setOpacity(opacity);
    }
  }

  @Override
  public final void reset() {
    // Removing and re-adding the listener happens only once the feature has been created.
    if (created) {
      renderLayer.removeListener(lazyFeature.a());
      renderLayer.addListener(lazyFeature.a());
    }
  }

  /**
   * Attaches a callback that reports the layer's position to {@code target} through
   * {@code callback}.
   */
  public final void bindRenderCallback(
      FeatureFactory callback, MapTapDispatcher target, EventBus2 eventBus) {
    lazyFeature.a().addCallback(new LayerCallback(this, callback, eventBus, target));
  }

  /** Enables or disables the layer rendering. */
  @Override
  public final void setEnabled(boolean enabled) {
    // Acts only on a change. Enabling notifies the listeners with the feature, and disabling
    // removes it.
    if (enabled == visible) {
      return;
    }
    visible = enabled;
    if (visible) {
      renderLayer.notifyListeners(lazyFeature.a());
      return;
    }
    renderLayer.removeListener(lazyFeature.a());
  }

  final void applyStyle(DotStyle style) {
    // Changing the style changes getStyleId(), so the controller's sizes follow the new width.
    this.style = style;
    lazyFeature.a().setTarget(style.bitmapSource.a());
  }

  /**
   * Lets LayerCallback read the layer's position at callback time.
   */
  static cc_2<RenderLayer> getFeatures(DotLayer layer) {
    return layer.lazyFeature;
  }
}
