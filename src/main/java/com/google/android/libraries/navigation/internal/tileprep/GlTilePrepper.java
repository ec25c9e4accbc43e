/*
 * Turns tile requests into GlTile results: prepImageTile builds one image tile, and prepVectorTile
 * builds a vector tile plus separate indoor tiles split out of high-zoom base map data. Both
 * methods hand construction to the shared TileCreator, passing the GL environment, tile renderer
 * and MapView2 held here. Runtime failures inside their try blocks are not thrown; they become a
 * TileResult whose isSuccess is false, with the reason in message.
 */
package com.google.android.libraries.navigation.internal.tileprep;

import com.google.android.libraries.geo.mapcore.api.model.IndoorStateKey;
import com.google.android.libraries.geo.mapcore.renderer.GlContext;
import com.google.android.libraries.geo.mapcore.renderer.GlEnvironment;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.geoproto.TileCoords;
import com.google.android.libraries.navigation.internal.gltile.GlTile;
import com.google.android.libraries.navigation.internal.gltile.RenderContext;
import com.google.android.libraries.navigation.internal.iconspec.MapView2;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.render2.ImageCache;
import com.google.android.libraries.navigation.internal.spatialindex.ImageTileRequest;
import com.google.android.libraries.navigation.internal.spatialindex.IndoorState;
import com.google.android.libraries.navigation.internal.spatialindex.IndoorStateMerger;
import com.google.android.libraries.navigation.internal.spatialindex.StyleTableLoader.StyleTableData;
import com.google.android.libraries.navigation.internal.spatialindex.TileRenderer;
import com.google.android.libraries.navigation.internal.styling.MapType2;
import com.google.android.libraries.navigation.internal.tileinfo.TileInfoProto.TileInfo;
import com.google.android.libraries.navigation.internal.telemetry22.TraceScope;
import com.google.android.libraries.navigation.internal.telemetry22.Tracing;
import com.google.android.libraries.navigation.internal.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GlTilePrepper {

  private static final Logger2 LOGGER =
      Logger2.forClassName(
          "com/google/android/libraries/navigation/internal/ra/a");

  private final GlEnvironment renderer;
  private final TileCreator tileCreator;
  private final TileRenderer tileSource;
  /**
   * Set to true by the constructor, so only the map type and zoom test in prepVectorTile decides
   * whether indoor states are split out.
   */
  private final boolean indoorEnabled;

  /**
   * Map view passed to TileCreator as its last argument; it is separate from the RenderContext
   * parameters of the prep methods, which share its name.
   */
  private final MapView2 renderContext;

  public GlTilePrepper(
      GlEnvironment renderer,
      TileCreator tileCreator,
      TileRenderer tileSource,
      boolean chase,
      MapView2 renderContext) {
    this.renderer = renderer;
    this.tileCreator = tileCreator;
    this.tileSource = tileSource;
    this.indoorEnabled = true;
    this.renderContext = renderContext;
  }

  /**
   * Creates an image tile for the given request.
   */
  public final TileResult prepImageTile(
      ImageTileRequest tileRequest, RenderContext renderContext, ImageCache imageCache) {
    // The trace scope closes when the block exits, including when creation throws and the catch
    // below turns the exception into a failure result.
    try (TraceScope traceScope = Tracing.begin("GLTilePrepper.prepImageTile")) {
      GlTile tile = tileCreator.createImageTile(tileRequest, renderContext, renderer, imageCache, this.renderContext);
      // Image tiles never carry indoor tiles, so the empty list keeps isSuccess true for a
      // non-null tile.
      return TileResult.success(tile, ImmutableList.of());
    } catch (RuntimeException e) {
      Logger.reportError(e);
      return TileResult.failure("exception prepping tile " + e.getMessage());
    }
  }

  /**
   * Creates a vector tile together with any indoor tiles split out of it.
   */
  public TileResult prepVectorTile(
      IndoorState fetchKey,
      RenderContext renderContext,
      StyleTableData styleTableData) {
    // This call runs before the try, so anything it throws reaches the caller instead of becoming
    // a failure result.
    renderContext.checkState();
    try {
      GlTile tile;
      List<IndoorState> indoorTiles;

      IndoorState vectorTileState = fetchKey;

      try (TraceScope traceScope = Tracing.begin("GLTilePrepper.prepVectorTile")) {

        // Base vector tiles at zoom 17 and above have their indoor states split out.
        indoorTiles = ImmutableList.of();
        // Example: a GMM_VECTOR_BASE state at zoom 17 is merged and may yield indoor states. The
        // same state at zoom 16, or any other map type, passes through unchanged with no indoor
        // tiles.
        if (indoorEnabled && fetchKey.mapType == MapType2.GMM_VECTOR_BASE &&
            fetchKey.fetchRequest.tileKey.zoom >= 17) {
          Map<IndoorStateKey, IndoorState> indoorCloset = new HashMap<>();
          // The merger fills indoorCloset with indoor states keyed by IndoorStateKey and returns
          // the state for the main tile, which createVectorTile receives below instead of
          // fetchKey.
          vectorTileState = IndoorStateMerger.mergeIndoorStates(fetchKey, indoorCloset);
          if (!indoorCloset.isEmpty()) {
            indoorTiles = new ArrayList<>();
            indoorTiles.addAll(indoorCloset.values());
          }
        }

        // Skip the tile if its zoom is greater than the maximum zoom.
        if ((fetchKey.getMetadata().bitField0_ & 1) != 0) {
          TileInfo tileInfo = fetchKey.getMetadata().tileInfo;
          if (((tileInfo == null ? TileInfo.DEFAULT_INSTANCE : tileInfo).bitField0_ & 0x10) != 0) {
            TileCoords tileCoords = (tileInfo == null ? TileInfo.DEFAULT_INSTANCE : tileInfo).tileCoords;
            if (((tileCoords == null ? TileCoords.DEFAULT_INSTANCE : tileCoords).bitField0_ & 1) != 0
                && (tileCoords == null ? TileCoords.DEFAULT_INSTANCE : tileCoords).zoom > 21) {
              return TileResult.failure("tile zoom greater than maximum zoom");
            }
          }
        }

        // Create the vector tile
        tile =
            tileCreator.createVectorTile(
                vectorTileState, renderContext, styleTableData,
                renderer, tileSource, this.renderContext);
        // A null from the creator means the main build failed, and no indoor tiles are attempted.
        if (tile == null) {
          return TileResult.failure("createFromVectorTile failed");
        }

        // Create any indoor tiles from the state in the closet.
        boolean allIndoorOk = true;
        List<GlTile> assembledIndoorTiles = new ArrayList<>();
        for (IndoorState state : indoorTiles) {
          GlTile subtile = tileCreator.createVectorTile(
              state, renderContext, styleTableData,
              renderer, tileSource, this.renderContext);
          // The first null stops the loop. Tiles already built are dropped and the whole request
          // fails, so callers never receive a partial indoor set.
          if (subtile == null) {
            allIndoorOk = false;
            break;
          } else {
            assembledIndoorTiles.add(subtile);
          }
        }

        if (allIndoorOk) {
          return TileResult.success(tile, assembledIndoorTiles);
        }

        return TileResult.failure("createFromVectorTile failed for indoor tiles");
      }
    } catch (RuntimeException e) {
      Logger.reportError(e);
      return TileResult.failure("Runtime exception processing tile " + e.getMessage());
    }
  }

  /**
   * Outcome of one prep call: either a main tile with its indoor tiles and the message "success",
   * or null tiles with a failure reason.
   */
  public static final class TileResult {

    private final boolean ok;
    public final GlTile tile;
    public final List<GlTile> indoorTiles;
    public final String message;

    private TileResult(
        boolean ok, GlTile tile, List<GlTile> indoorTiles, String message) {
      this.ok = ok;
      this.tile = tile;
      this.indoorTiles = indoorTiles;
      this.message = message;
    }

    static TileResult failure(String reason) {
      return new TileResult(false, null, null, reason);
    }

    static TileResult success(
        GlTile tile,
        List<GlTile> indoorTiles) {
      return new TileResult(true, tile, indoorTiles,  "success");
    }

    public final boolean isSuccess() {
      // Failure results always have null tiles, so this is false for them. A success built with a
      // null tile is also reported as unsuccessful.
      return this.ok && this.tile != null && this.indoorTiles != null;
    }
  }

  public final GlContext getRenderState() {
    return this.renderer.glContext;
  }
}
