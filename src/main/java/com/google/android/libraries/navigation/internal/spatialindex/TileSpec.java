package com.google.android.libraries.navigation.internal.spatialindex;

import androidx.core.math.MathUtils;

import com.google.android.libraries.geo.mapcore.api.model.Bounds;
import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.geo.mapcore.api.model.RectShape;
import com.google.android.libraries.navigation.internal.collect.CompareChain;
import com.google.android.libraries.navigation.internal.collect.Orderings;
import com.google.android.libraries.navigation.internal.common.Equality;
import com.google.android.libraries.navigation.internal.util.VarIntReader;
import com.google.android.libraries.navigation.internal.indoor.LevelId;

import java.io.DataInput;
import java.io.IOException;
import java.util.List;

/**
 * Specifies a tile key at a particular zoom level. Each zoom level (0 for the least precise) has
 * 2^zoom x 2^zoom tiles in it.
 */
public final class TileSpec implements Comparable {

  /**
   * Upper bound on the tiles collectTiles will add in one call.
   */
  private static final int MAX_RETAINED_TILES = 100000;
  /**
   * The world is 2^30 units wide and centered on 0, so coordinates run from -2^29 to 2^29.
   */
  private static final int HALF_WORLD_SIZE = 0x20000000;
  private static final int WORLD_SIZE = 0x40000000;
  /** Zoom level, this specifies how many tiles there are at this level. */
  public final int zoom;

  /** Tile coordinates. */
  public final int x;

  public final int y;

  public final LevelId variant;

  /**
   * For example, zoom 15 gives 3. Above zoom 18 the value is negative.
   */
  public final int maxDepth;

  /* lazy */ private Bounds boundsCache;

  /* lazy */ private IntPoint3 centerCache;

  /* lazy */ private IntPoint3 worldCenterCache;

  public final int originY;
  public final int originX;

  public TileSpec(int zoom, int x, int y) {
    this(zoom, x, y, null);
  }

  public TileSpec(int zoom, int x, int y, LevelId variant) {
    this.zoom = zoom;
    this.x = x;
    this.y = y;
    this.variant = variant;
    this.maxDepth = 18 - zoom;
    // Tile rows count down from the top edge of the world. Example: zoom 1, x 0, y 0 has tileSize
    // 2^29, originX -2^29 and originY 0, which is the upper-left quadrant.
    int tileSize = WORLD_SIZE >> zoom;
     originX = x * tileSize - HALF_WORLD_SIZE;
     originY = -((y + 1) * tileSize - HALF_WORLD_SIZE);
    boundsCache = null;
    worldCenterCache = null;
    centerCache = null;
  }

  /** Computes and caches the minimum corner of the bounds offset by the tile center. */
  public synchronized IntPoint3 getWorldCenter() {
    return worldCenterCache != null
        ? worldCenterCache
        : (worldCenterCache = getBounds().min.offsetBy(getCenter()));
  }

  /**
   * Computes the bounds of this tile.
   *
   * @return the bounds in world coordinates.
   */
  public Bounds computeBounds() {
    int tileSize = WORLD_SIZE >> zoom;
    return new Bounds(new IntPoint3(originX, originY),
        new IntPoint3(originX + tileSize, originY + tileSize));
  }

  /**
   * Computes AND caches the bounds of this tile.
   *
   * @return the bounds in world coordinates.
   */
  public synchronized Bounds getBounds() {
    // Synchronized so that concurrent callers store a single cached instance.
    return boundsCache != null ? boundsCache : (boundsCache = computeBounds());
  }

  /**
   * Fills the given destination bounds with the bounds of this tile.
   *
   * @param dest the destination Bounds object to fill.
   */
  public void fillBounds(Bounds dest) {
    // Same bounds as computeBounds, written into dest without allocating.
    int tileWidth = WORLD_SIZE >> zoom;
    int minX = originX;
    int minY = originY;
    dest.set(minX, minY, minX + tileWidth, tileWidth + minY);
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof TileSpec)) {
      return false;
    }
    TileSpec otherTile = (TileSpec) other;
    if (x != otherTile.x) return false;
    if (y != otherTile.y) return false;
    if (zoom != otherTile.zoom) return false;
    // Variant is compared null-safely. hashCode mixes it in only when it is non-null, which keeps
    // it consistent with equals.
    return Equality.equal(this.variant, otherTile.variant);
  }

  @Override
  public int hashCode() {
    int result = zoom;
    result = 31 * result + x;
    result = 31 * result + y;
    if (variant != null) {
      result = 31 * result + variant.hashCode();
    }
    return result;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("[").append(zoom).append(",").append(x).append(",").append(y).append(",")
        .append(variant == null ? "" : variant).append("]");
    return sb.toString();
  }

  /**
   * Returns the tile at specified zoom level that contains this tile, or this tile if its zoom
   * level is less than or equal to the specified level.
   */
  public TileSpec ancestorAt(int zoom) {
    // Each level up halves the coordinates. Example: (5, 13, 6) at zoom 3 has dz 2 and gives (3,
    // 3, 1); the variant is kept.
    int dz = this.zoom - zoom;
    if (dz <= 0) {
      return this;
    }
    return new TileSpec(zoom, this.x >> dz, this.y >> dz, variant);
  }

  public synchronized IntPoint3 getCenter() {
    return this.centerCache != null ? this.centerCache : (this.centerCache = fillCenter(
        new IntPoint3()));
  }

  private IntPoint3 fillCenter(IntPoint3 dest) {
    int half = WORLD_SIZE >> zoom >> 1;
    dest.set(originX + half, originY + half);
    return dest;
  }

  /**
   * Returns tile for the specified coordinates, clamping the zoom and y and wrapping x to valid
   * values.
   */
  private static TileSpec fromClamped(int zoom, int x, int y) {
    // A zoom of 0 or less yields the root tile. Zoom is capped at 30, where a tile is one unit
    // wide.
    if (zoom <= 0) {
      return new TileSpec(0, 0, 0);
    }
    zoom = zoom > 30 ? 30 : zoom;
    y = MathUtils.clamp(y, -HALF_WORLD_SIZE, HALF_WORLD_SIZE);
    int shift = 30 - zoom;
    // x wraps by at most one world width. y is inverted into a row, so y = 2^29 maps to row 0 and
    // y = -2^29 maps to row 2^zoom, which is then clamped to the last row.
    x = (x + HALF_WORLD_SIZE) >> shift;
    y = (-y + HALF_WORLD_SIZE) >> shift;
    int mod = 1 << zoom;
    if (x < 0) {
      x += mod;
    } else if (x >= mod) {
      x -= mod;
    }
    if (y < 0) {
      y = 0;
    } else if (y >= mod) {
      y = mod - 1;
    }
    return new TileSpec(zoom, x, y);
  }

  public TileSpec withVariant(LevelId levelId) {
    return new TileSpec(zoom, x, y, levelId);
  }

  @Override
  public int compareTo(Object other) {
    // Any argument that is not a TileSpec throws ClassCastException. The order is zoom, then x,
    // then y, then variant under the null-safe ordering.
    return compareKeys((TileSpec) other);
  }

  private int compareKeys(TileSpec other) {
    return CompareChain.START.compareInts(zoom, other.zoom).compareInts(x, other.x).compareInts(y, other.y)
        .compareWith(variant, other.variant, Orderings.NATURAL.nullSafe()).result();
  }

  /**
   * Only zoom, x and y are read, so the result always has a null variant.
   */
  public static TileSpec read(DataInput input) throws IOException {
    int zoom = VarIntReader.readVarInt(input);
    int x = VarIntReader.readVarInt(input);
    int y = VarIntReader.readVarInt(input);
    return new TileSpec(zoom, x, y);
  }

  /**
   * Collects all tiles that fall within the given rectangle.
   *
   * @param rect the rectangle to search within.
   * @param zoom the zoom level to use.
   * @param results the list to add tiles to.
   * @param resultBounds if non-null, updated to bounding box of returned tiles.
   * @return false if more than {@link #MAX_RETAINED_TILES} tiles would be collected, else true.
   */
  public static boolean collectTiles(
      RectShape rect,
      int zoom,
      List<TileSpec> results,
      RectShape resultBounds) {
    // A negative zoom adds nothing and reports success.
    if (zoom < 0) {
      return true;
    }
    int yn = MathUtils.clamp(rect.min.y, -HALF_WORLD_SIZE, HALF_WORLD_SIZE);

    // The top-left tile comes from max.y because rows count downward. max.x - 1 and min.y + 1 keep
    // a right or bottom edge lying exactly on a tile boundary from adding the neighbouring tile.
    TileSpec minTile = fromClamped(zoom, rect.min.x, rect.max.y);
    TileSpec maxTile = fromClamped(zoom, rect.max.x - 1, yn + 1);
    int minx = minTile.x;
    int miny = minTile.y;
    int maxx = maxTile.x;
    int maxy = maxTile.y;
    int tilesSpan = 1 << zoom;

    // The number of tiles that need to be retained.
    int expected =
        ((minx > maxx ? tilesSpan - minx + maxx : maxx - minx) + 1)
            * (maxy - miny + 1);
    // A negative count adds nothing and reports success.
    if (expected < 0) {
      return true;
    }
    if (expected > MAX_RETAINED_TILES) { // too many, zoom needs to be increased.
      return false;
    }

    // Collect the tiles.
    if (expected == 0) {
      // A zero count still yields the top-left tile.
      results.add(minTile);
    } else if (minx > maxx) { // the range wraps around, so the west-most tile has the larger x.
      for (int x = minx; x < tilesSpan; ++x) {
        for (int y = miny; y <= maxy; ++y) {
          results.add(new TileSpec(zoom, x, y));
        }
      }
      for (int x = 0; x <= maxx; ++x) {
        for (int y = miny; y <= maxy; ++y) {
          results.add(new TileSpec(zoom, x, y));
        }
      }
    } else if (minx == maxx
        && (rect.getWidth() > HALF_WORLD_SIZE || rect.box.width() > HALF_WORLD_SIZE)) {
      // A single column but a very wide rectangle: take every column.
      for (int x = 0; x < tilesSpan; ++x) {
        for (int y = miny; y <= maxy; ++y) {
          results.add(new TileSpec(zoom, x, y));
        }
      }
    } else { // usual case.
      for (int x = minx; x <= maxx; ++x) {
        for (int y = miny; y <= maxy; ++y) {
          results.add(new TileSpec(zoom, x, y));
        }
      }
    }

    // Bounding box of the collected tiles.
    if (resultBounds != null) {
      // Inverts the row mapping. Example: zoom 1 with every index 0 gives (-2^29, 0, 0, 2^29).
      int tileShift = 30 - zoom;
      int tileSize = WORLD_SIZE >> zoom;
      resultBounds.set(
          (minx << tileShift) - HALF_WORLD_SIZE,
          -(maxy << tileShift) + HALF_WORLD_SIZE - tileSize,
          (maxx << tileShift) - HALF_WORLD_SIZE + tileSize,
          -(miny << tileShift) + HALF_WORLD_SIZE);
    }
    return true;
  }
}
