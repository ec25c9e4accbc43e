/*
 * Declares loading a tile image from a style table and saving one.
 */
package com.google.android.libraries.navigation.internal.spatialindex;

import com.google.android.libraries.navigation.internal.tile.TileImage;

public interface TileRenderer {
  TileImage load(StyleTable styles);
  void save(TileImage image);
}
