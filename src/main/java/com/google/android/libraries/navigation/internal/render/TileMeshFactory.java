package com.google.android.libraries.navigation.internal.render;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.navigation.internal.depth.DepthData;
import com.google.android.libraries.navigation.internal.panorama.PanoramaCamera;
import com.google.android.libraries.navigation.internal.panorama.PanoramaData;
import com.google.android.libraries.navigation.internal.panorama.SphereMath;
import com.google.android.libraries.navigation.internal.panorama.TileCoordinate;
import com.google.android.libraries.navigation.internal.util.Preconditions;

/**
 * Facilities to construct the vertex mesh used to render a panorama tile.
 *
 * <h3>What's a tile?</h3>
 *
 * <p>A tile is a sub-area of the {@link PanoramaData} at a specific zoom level, and is used to
 * size the mesh appropriately for the given zoom level.
 *
 * <p>The mesh is not textured; each vertex carries a texture coordinate into the tile's bitmap.
 */
public class TileMeshFactory {
  /** A singleton instance of the factory. */
  public static final TileMeshFactory INSTANCE = new TileMeshFactory();

  /**
   * Build a tile mesh populating vertices from the 'pano' for the given tile coordinate, using a
   * grid of the given number of quads.
   */
  @NonNull
  public static TileGrid buildTile(
      @NonNull PanoramaData pano,
      @NonNull TileCoordinate coord,
      int gridMeshQuadWidthMax,
      int gridMeshQuadHeightMax,
      float defaultRadiusM,
      boolean useDepth) {
    // Validate our args now so we don't have to repeat it in sub calls
    Preconditions.checkNotNull(pano, "pano");
    Preconditions.checkArgument(!pano.isNullTarget(), "NULL_TARGET");
    Preconditions.checkNotNull(coord, "coord");
    // Tile coordinates are only defined up to the pano's maximum zoom.
    Preconditions.checkArgument(coord.zoom <= pano.getMaxZoom(), "Coord OOB: %s vs %s", coord, pano);
    Preconditions.checkArgument(
        gridMeshQuadWidthMax > 0, "gridMeshQuadWidth:%s", gridMeshQuadWidthMax);
    Preconditions.checkArgument(
        gridMeshQuadHeightMax > 0, "gridMeshQuadHeight:%s", gridMeshQuadHeightMax);
    Preconditions.checkArgument(defaultRadiusM > 0, "defaultRadiusM");

    // Create the vertex mesh object
    final String tileName = String.format("Tile#Z%s@[X%s,Y%s]", coord.zoom, coord.x, coord.y);

    TileGrid grid = new TileGrid(tileName, gridMeshQuadWidthMax, gridMeshQuadHeightMax);

    // Now populate the grid vertices & their texture coordinates
    fillVertices(pano, coord, defaultRadiusM, useDepth, grid);

    return grid;
  }

  @VisibleForTesting
  private static void fillVertices(
      @NonNull PanoramaData pano,
      @NonNull TileCoordinate coord,
      float defaultRadiusM,
      boolean useDepth,
      @NonNull TileGrid grid) {
    // Used to test if the tile is on a pano edge
    final int zoomShift = pano.getMaxZoom() - coord.zoom;
    // Pano size at this zoom: each level below the max halves it, e.g. 8192 px at max zoom 3 gives
    // 8192 >> 2 = 2048 px at zoom 1.
    final int panoWidth = pano.getWidthPx() >> zoomShift;
    final int panoHeight = pano.getHeightPx() >> zoomShift;

    final int tileLeft = coord.x * pano.getTileWidth();
    final int tileTop = coord.y * pano.getTileHeight();
    int tileRight = (coord.x + 1) * pano.getTileWidth();
    int tileBottom = (coord.y + 1) * pano.getTileHeight();

    // Which part of the bitmap texture should the grid vertices sample from
    float samplePercentWidth = 1f;
    float samplePercentHeight = 1f;
    int tileWidth = pano.getTileWidth();
    int tileHeight = pano.getTileHeight();

    // Example: tile width 512, panoWidth 1300, coord.x 2 gives left 1024 and right 1536, so the
    // tile is clamped to 276 px and samples 276 / 512 ≈ 0.54 of the texture.
    if (tileRight > panoWidth) {
      // right edge of the pano: clamp the tile and sample only part of the texture
      tileWidth = panoWidth - tileLeft;
      samplePercentWidth = (float) tileWidth / pano.getTileWidth();
      tileRight = panoWidth;
    }
    if (tileBottom > panoHeight) {
      // bottom edge of the pano: clamp the tile and sample only part of the texture
      tileHeight = panoHeight - tileTop;
      samplePercentHeight = (float) tileHeight / pano.getTileHeight();
      tileBottom = panoHeight;
    }

    // A tile starting at or beyond the pano edge would give an empty or negative width or height
    // here.
    Preconditions.checkState(
        tileLeft < tileRight && tileTop < tileBottom, "Illegal Tile %s for %s", coord, pano);

    final PanoramaCamera camera = pano.getCamera();
    final DepthData dd = useDepth ? pano.getDepthData() : null;
    // w stays 1 because only x, y and z are scaled by depth below.
    final float[] xyz = new float[] {0f, 0f, 0f, 1f}; // x, y, z, w

    // Loop over the grid, computing each vertex position and its texture coordinate
    for (int x = 0; x <= grid.cols; x++) {
      for (int y = 0; y <= grid.rows; y++) {
        // UV == the percent offset into the quads for this col & row
        final float u = (float) x / grid.cols;
        final float v = (float) y / grid.rows;

        // Get the pixel in the equirect pano for this UV coordinate (eg: in the bitmap texture)
        final float xPixelF = tileLeft + (u * tileWidth);
        final float yPixelF = tileTop + (v * tileHeight);
        // Equirectangular mapping: pixel 0 is -180 degrees and panoWidth is +180; the top row is
        // latitude +90 and the bottom is -90.
        final float lngDeg = ((xPixelF / panoWidth) * 360f) - 180f;
        final float latDeg = 90f - ((yPixelF / panoHeight) * 180f);

        // With lng & lat we can compute a position vec on a unit-length sphere w/ w(4D)==1
        SphereMath.toVector(latDeg, lngDeg, xyz);

        // Use the sampled depth when depth data is available, else the default radius
        final float lngSensorDeg = lngDeg + camera.headingOffset;
        final float depthM;
        if (dd != null) {
          // The absolute value keeps the vertex on the same side of the sphere even if a negative
          // depth is sampled.
          depthM = Math.abs(dd.sampleDepth(camera, latDeg, lngSensorDeg, defaultRadiusM));
        } else {
          depthM = defaultRadiusM;
        }
        // scale up from the unit sphere to the depth of the sensor sphere.
        xyz[0] *= depthM;
        xyz[1] *= depthM;
        xyz[2] *= depthM;

        // For the vertex, we set the world space position, then the texture coordinate (0-1), and
        // then adjust our texture coordinate if the tile represents a partially
        // filled portion of the full tile. (tiles at the borders of the pano)
        grid.addVertex(
            x, y, xyz[0], xyz[1], xyz[2], u * samplePercentWidth, v * samplePercentHeight);
      }
    }
  }

  // Prevent instantiation, this is an invocation helper
  private TileMeshFactory() {}
}
