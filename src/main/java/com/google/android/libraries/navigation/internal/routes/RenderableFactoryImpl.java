/*
 * Default RenderableFactory; every create call builds a fresh RenderableImpl from its two
 * arguments, with nothing cached or shared between calls.
 */
package com.google.android.libraries.navigation.internal.routes;

import com.google.android.libraries.navigation.internal.render2.RenderEngine;

public final class RenderableFactoryImpl implements RenderableFactory {

  @Override
  public Renderable create(RenderEngine renderEngine, LegendStyles legendStyles) {
    return new RenderableImpl(renderEngine, legendStyles);
  }
}
