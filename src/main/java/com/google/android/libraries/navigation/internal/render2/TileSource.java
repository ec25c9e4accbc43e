package com.google.android.libraries.navigation.internal.render2;

/**
 * A named source of tile data.
 */
public interface TileSource {
  String getName();

  /** Returns a tile's buffer. */
  byte[] getTileData(int lod, int x, int y);
}
