/*
 * Maps a renderable to its depth-state key through GlEnvironment, exposed as one shared instance.
 */
package com.google.android.libraries.geo.mapcore.renderer;

public final class DepthStateKey implements KeyFunction {
  public static final DepthStateKey INSTANCE = new DepthStateKey();

  @Override
  public final int getKeyValue(Renderable2 r) {
    return GlEnvironment.getDepthKeyValue(r);
  }
}
