/*
 * Maps a renderable to its texture-state key through GlEnvironment, exposed as one shared
 * instance.
 */
package com.google.android.libraries.geo.mapcore.renderer;

public final class TextureStateKey implements KeyFunction {
  public static final TextureStateKey INSTANCE = new TextureStateKey();

  @Override
  public final int getKeyValue(Renderable2 r) {
    return GlEnvironment.getTextureKeyValue(r);
  }
}
