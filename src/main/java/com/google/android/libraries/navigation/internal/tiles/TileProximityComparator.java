package com.google.android.libraries.navigation.internal.tiles;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.navigation.internal.spatialindex.TileSpec;

import java.util.Comparator;

/** Orders tiles by zoom level, then by the distance of their centers from a center point. */
public final class TileProximityComparator implements Comparator<TileSpec> {

  /**
   * The center is 0,0 until setCenter is called.
   */
  private int centerX;
  private int centerY;

  @Override
  public final int compare(TileSpec a, TileSpec b) {
    return compareDistance(a, b);
  }

  private final int compareDistance(TileSpec tileSpec1, TileSpec tileSpec2) {
    if (tileSpec1.zoom != tileSpec2.zoom) {
      // Tiles with a higher zoom level sort to the front.
      return tileSpec2.zoom - tileSpec1.zoom;
    } else {
      // Half a tile side at this zoom: 536870912 (2^29) at zoom 0, 268435456 at zoom 1. Both tiles
      // share the zoom, so one value serves both.
      int halfSize = 536870912 >> tileSpec1.zoom;
      int a_posx = tileSpec1.originX + halfSize;
      int a_posy = tileSpec1.originY + halfSize;

      int b_posx = tileSpec2.originX + halfSize;
      int b_posy = tileSpec2.originY + halfSize;

      // Manhattan distance of the tile centers from the center point.
      return (Math.abs(a_posx - centerX) + Math.abs(a_posy - centerY))
          - (Math.abs(b_posx - centerX) + Math.abs(b_posy - centerY));
    }
  }

  /**
   * Only x and y are used; the z of the point does not affect ordering.
   */
  public final void setCenter(IntPoint3 coord) {
    centerX = coord.x;
    centerY = coord.y;
  }
}
