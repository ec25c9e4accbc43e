/*
 * Maps a renderable to its stencil-state key through GlEnvironment, exposed as one shared
 * instance.
 */
package com.google.android.libraries.geo.mapcore.renderer;

public final class StencilStateKey implements KeyFunction {
  public static final StencilStateKey INSTANCE = new StencilStateKey();

  @Override
  public final int getKeyValue(Renderable2 r) {
    return GlEnvironment.getStencilKeyValue(r);
  }
}
