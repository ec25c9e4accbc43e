package com.google.android.libraries.navigation.internal.render2;

/**
 * Gives access to layers by id.
 */
public interface TileImage {
  int getLayerCount();

  RenderTarget getLayerById(long id);
}
