package com.google.android.libraries.navigation.internal.tiles;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.geo.mapcore.renderer.MapRenderable;
import com.google.android.libraries.navigation.internal.spatialindex.TileLayer;
import com.google.android.libraries.navigation.internal.spatialindex.TileLayerSource;
import com.google.android.libraries.navigation.internal.spatialindex.TileSpec;
import com.google.android.libraries.navigation.internal.styling.MapType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Common implementation of a {@link TileSelectionStrategy} for the tiling system. */
public abstract class AbstractTileProvider implements TileSelectionStrategy {

  public final MapType projection;
  public TileLayerSource source;

  public long lastUpdate = 0;

  private final TileProximityComparator comparator = new TileProximityComparator();

  public MapRenderable renderer = null;

  protected AbstractTileProvider(MapType projection, TileLayerSource source) {
    this.projection = projection;
    this.source = source;
  }

  @Override
  public final float getScale(IntPoint3 coord) {
    resolveLayer(coord);
    TileLayer.warmUp();
    // Returns 22 for every coordinate.
    return 22.0f;
  }

  protected final TileLayer resolveLayer(IntPoint3 coord) {
    return this.source.layerFor(coord, projection);
  }

  /**
   * Returns the tiles at the layer's split zoom level that cover the given tile, or an empty list
   * if the layer gives no split zoom for it.
   */
  @Override
  public final List<TileSpec> splitTile(TileSpec tileSpec, IntPoint3 coord) {
    List<TileSpec> contained = new ArrayList<>();

    TileLayer layer = resolveLayer(coord);
    int splitZoom = layer.splitZoom(tileSpec.zoom);
    // A negative split zoom means the layer does not split this tile, so the caller gets an empty,
    // mutable list.
    if (splitZoom < 0) {
      return contained;
    }

    // Children per axis: with tile zoom 3 and split zoom 5 this is 4, giving 16 tiles.
    final int splits = 1 << (splitZoom - tileSpec.zoom);
    for (int y = 0; y < splits; ++y) {
      for (int x = 0; x < splits; ++x) {
        // A child index is the parent index shifted by the zoom difference plus the offset; parent
        // x 3 with difference 2 gives x 12 to 15. Tiles are added row by row.
        contained.add(
            new TileSpec(
                splitZoom,
                (tileSpec.x << (splitZoom - tileSpec.zoom)) + x,
                (tileSpec.y << (splitZoom - tileSpec.zoom)) + y,
                tileSpec.variant));
      }
    }
    return contained;
  }

  @Override
  public final TileSpec adjustTile(TileSpec spec, IntPoint3 coord) {
    // A negative parent zoom means there is no ancestor, so null is returned.
    int zoom = resolveLayer(coord).parentZoom(spec.zoom);
    if (zoom < 0) {
      return null;
    }
    return spec.ancestorAt(zoom);
  }

  /** Sorts the tiles by zoom level and by proximity to the given point. */
  protected final void sortTiles(List<TileSpec> tiles, IntPoint3 coord) {
    // Lists of zero or one element need no order, so the center is left untouched.
    if (tiles.size() > 1) {
      // One comparator is shared by every call, so its center must be set right before each sort.
      this.comparator.setCenter(coord);
      Collections.sort(tiles, this.comparator);
    }
  }
}
