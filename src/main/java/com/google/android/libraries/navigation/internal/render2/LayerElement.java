/*
 * Element of the layer hierarchy that adds opacity and render-target setters to DensityUtils,
 * which is parameterized by this type and RenderOptions.
 */
package com.google.android.libraries.navigation.internal.render2;

import com.google.android.libraries.navigation.internal.legend.RenderOptions;

/**
 * Base element of the layer hierarchy.
 */
public interface LayerElement extends DensityUtils<LayerElement, RenderOptions>{
  void setOpacity(float alpha);

  void setTarget(RenderTarget proxyDescriptor);
}
