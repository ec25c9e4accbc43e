package com.google.android.libraries.navigation.internal.cache;

import com.google.android.libraries.geo.mapcore.api.model.TileBounds;
import com.google.android.libraries.navigation.internal.spatialindex.TileResult;
import com.google.android.libraries.navigation.internal.spatialindex.TileSpec;
import com.google.android.libraries.navigation.internal.styling.MapType;
import com.google.android.libraries.navigation.internal.styling3.StyleSheets;

import java.io.IOException;

/**
 * Creates tile results.
 */
interface TileResultFactory {

  /**
   * Create a tile result.
   *
   * @param styleSheet style sheet of the result
   * @param mapType map type of result
   * @param spec tile specifier
   * @param data tile result data
   * @param bounds tile bounds
   * @param byteCount number of bytes of the data
   * @throws IOException if the result cannot be created
   */
  TileResult create(
      StyleSheets.StyleSheet styleSheet,
      MapType mapType,
      TileSpec spec,
      byte[] data,
      TileBounds bounds,
      int byteCount)
      throws IOException;
}
