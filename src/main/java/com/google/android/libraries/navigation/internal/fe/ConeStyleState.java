package com.google.android.libraries.navigation.internal.fe;

import com.google.android.libraries.navigation.internal.dotmodel.ConeLevelPolicy;
import com.google.android.libraries.navigation.internal.dotresources.LayerIds;

/** State and configuration used to resolve which cone level to show. */
public final class ConeStyleState {
  private final DotFactory layerFactory;
  /**
   * Public and changed by DirectionCone. resolveLevel() reads the current values on every call.
   */
  public boolean useOutline;
  public ConeLevelPolicy style;
  public int zoomLevel;

  ConeStyleState(DotFactory layerFactory, boolean useOutline, int zoomLevel, ConeLevelPolicy style) {
    this.layerFactory = layerFactory;
    this.useOutline = useOutline;
    this.style = style;
    this.zoomLevel = zoomLevel;
  }

  /** Resolves the cone level to use. */
  final int resolveLevel() {
    return style.resolve(useOutline, zoomLevel);
  }

  /**
   * Creates a new cone layer with the provided label and initial cone level.
   *
   * @param label the layer label
   * @param level the initial cone level
   * @return a cone layer
   */
  final DotLayer createLayer(String label, int level) {
    return layerFactory.createDirectionPointer(label, level);
  }

  /** Creates a new arrow pointer layer. */
  final DotLayer createArrowLayer() {
    // Uses the fixed LayerIds.ARROW, so changes to zoom or style never alter the arrow level.
    return layerFactory.createDirectionPointer("Direction arrow around the blue dot", LayerIds.ARROW);
  }
}
