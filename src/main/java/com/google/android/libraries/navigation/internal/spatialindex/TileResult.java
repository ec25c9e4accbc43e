/*
 * Interface with setters for a tile's bounds and style sheet, and getters for its position, style
 * sheet state, map layer and integer kind.
 */
package com.google.android.libraries.navigation.internal.spatialindex;

import com.google.android.libraries.geo.mapcore.api.model.TileBounds;
import com.google.android.libraries.navigation.internal.styling.MapType2;
import com.google.android.libraries.navigation.internal.styling3.StyleSheets;

/** A tile's position, style sheet, layer and kind. */
public interface TileResult {
  void setPosition(TileBounds position);

  void setAnchor(StyleSheets.StyleSheet anchor);

  TileBounds getPosition();

  StyleSheets.StyleSheet getState();

  MapType2 getLayer();

  int getKind();
}
