/*
 * Abstract value type bundling stroke options with vertex, index and color GL buffers. create
 * builds each instance through AutoValue_TileBufferSet.
 */
package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.libraries.geo.mapcore.internal.vector.gl.GlBuffer;
import com.google.android.libraries.navigation.internal.legend.StrokeOptions;

/** Holds stroke options together with three GL buffers. */
abstract class TileBufferSet {
  abstract StrokeOptions tile();

  abstract GlBuffer vertices();

  abstract GlBuffer indices();

  abstract GlBuffer colors();

  /**
   * The arguments are passed on in the order tile, vertices, indices, colors, matching the
   * accessor order.
   */
  public static TileBufferSet create(
      StrokeOptions tile, GlBuffer vertices, GlBuffer indices, GlBuffer colors) {
    return new com.google.android.libraries.navigation.internal.stroke.AutoValue_TileBufferSet(
        tile, vertices, indices, colors);
  }
}
