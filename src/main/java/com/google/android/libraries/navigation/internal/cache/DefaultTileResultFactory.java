/*
 * Produces tile results by building a TileRequest directly from the decoded inputs. It keeps no
 * state, so one instance can serve any number of calls.
 */
package com.google.android.libraries.navigation.internal.cache;

import com.google.android.libraries.geo.mapcore.api.model.TileBounds;
import com.google.android.libraries.navigation.internal.spatialindex.TileRequest;
import com.google.android.libraries.navigation.internal.spatialindex.TileResult;
import com.google.android.libraries.navigation.internal.spatialindex.TileSpec;
import com.google.android.libraries.navigation.internal.styling.MapType;
import com.google.android.libraries.navigation.internal.styling3.StyleSheets;

import java.io.IOException;

final class DefaultTileResultFactory implements TileResultFactory {
  @Override
  public final TileResult create(
      StyleSheets.StyleSheet styleSheet,
      MapType mapType,
      TileSpec spec,
      byte[] data,
      TileBounds bounds,
      int byteCount) throws IOException {
    // Each argument is passed through unchanged, in the same order as the interface method's
    // parameters.
    return new TileRequest(styleSheet, mapType, spec, data, bounds, byteCount);
  }
}
