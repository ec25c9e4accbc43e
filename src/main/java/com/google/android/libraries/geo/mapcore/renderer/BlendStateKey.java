/*
 * Maps a renderable to its blend-state key through GlEnvironment, exposed as one shared instance.
 */
package com.google.android.libraries.geo.mapcore.renderer;

public final class BlendStateKey implements KeyFunction {
  public static final BlendStateKey INSTANCE = new BlendStateKey();

  @Override
  public final int getKeyValue(Renderable2 r) {
    return GlEnvironment.getBlendKeyValue(r);
  }
}
