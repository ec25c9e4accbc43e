package com.google.android.libraries.navigation.internal.linegroup;

import com.google.android.libraries.geo.mapcore.renderer.ColorAnimator;
import com.google.android.libraries.geo.mapcore.renderer.MemoryStats;
import com.google.android.libraries.geo.mapcore.renderer.PolylineMeshBuilder;
import com.google.android.libraries.geo.mapcore.renderer.Renderable2;
import com.google.android.libraries.navigation.internal.style.ap_2;
import com.google.android.libraries.navigation.internal.legend.LegendExtensions;
import com.google.android.libraries.navigation.internal.legend.LineBody;
import com.google.android.libraries.navigation.internal.legend.LinePayload;
import com.google.android.libraries.navigation.internal.legend.StrokeStyle2;
import com.google.android.libraries.navigation.internal.legend.TileRequest;
import com.google.android.libraries.navigation.internal.legend.TileRequestList;
import com.google.android.libraries.navigation.internal.spatialindex.MathUtil;
import com.google.android.libraries.navigation.internal.spatialindex.RenderContext;
import com.google.android.libraries.navigation.internal.spatialindex.Style;
import com.google.android.libraries.navigation.internal.util.IntArrayList;
import com.google.android.libraries.navigation.internal.util.MathUtil2;
import com.google.android.libraries.navigation.internal.util.ShortList;

import java.util.ArrayList;
import java.util.List;

/** Static utility to plan out allocation of vertex chunks. */
public final class VertexChunkPlanner {
  /** Add given tile's vertices and indices to relevant chunk objects. */
  public static VertexChunkStats planChunks(
      TileRequestList tile,
      RenderContext renderContext,
      boolean baseStroke,
      boolean outlineStroke,
      ColorAnimator colorAnimator,
      TimeProvider timeProvider,
      List<com.google.android.libraries.geo.mapcore.renderer.Renderable2> renderables,
      MemoryStats memoryStats) {

    // Sanity checking.
    if (tile == null || (!baseStroke && !outlineStroke)) {
      // Callers get null rather than empty stats when the tile is missing or neither stroke kind
      // is requested.
      return null;
    }

    // Get important information about the tile itself.
    int zoom = renderContext.tileSpec.zoom;

    // Storage for the fresh ("plain") stroke vertices and index chunk data.
    List<IntArrayList> vertexChunks = new ArrayList<>();
    // Plain and advancing geometry stay in separate lists so renderChunks receives them as
    // distinct sets.
    List<ShortList> vertexIndexChunks = new ArrayList<>();

    // Storage for the advancing ("advance") stroke vertices and index chunk data.
    List<IntArrayList> vertexChunksAdvancing = new ArrayList<>();
    List<ShortList> vertexIndexChunksAdvancing = new ArrayList<>();

    // Only non-advancing items add to these stats; advancing geometry is never counted.
    VertexChunkStats stats = new VertexChunkStats();

    // Start with the allocation of one vertex chunk and one index chunk.
    vertexChunks.add(new IntArrayList(6144));
    // Each list starts with one chunk, so renderChunks gets non-empty lists even when no item is
    // rendered.
    vertexIndexChunks.add(new ShortList(2048));

    // Start with the allocation of one advancing vertex chunk and one advancing index chunk.
    vertexChunksAdvancing.add(new IntArrayList(6144));
    vertexIndexChunksAdvancing.add(new ShortList(2048));

    // If enabled, get the vertex buffers for each element in the tile and add them
    // to preallocated storage lists.
    for (TileRequest item : tile.requests) {
      // Determine if this is an outline stroke or not.
      boolean isOutlineStroke = (item.flags & 1) != 0;

      // Read the boolean "advancing" extension; an absent extension counts as false.
      ap_2.h<TileRequest, Boolean> advancingExtension = LegendExtensions.advancing;
      ap_2.h presenceExtension = ap_2.a(advancingExtension);
      item.a(presenceExtension);
      boolean doesAdvance;
      // The value is read only when the extension is present; a stored null falls back to the
      // extension's default.
      if (item.w.c(presenceExtension.d)) {
        ap_2.h valueExtension = ap_2.a(advancingExtension);
        item.a(valueExtension);
        Object value = item.w.a(valueExtension.d);
        doesAdvance = (Boolean) (value == null ? valueExtension.b : valueExtension.a(value));
      } else {
        doesAdvance = false;
      }

      // If this stroke type isn't one of the requested types, skip it and move
      // to the next item in the loop.
      if (!(isOutlineStroke ? outlineStroke : baseStroke)) {
        // Unrequested stroke kinds are skipped before any style lookup.
        continue;
      }

      // Look up the style entry for this item.
      StyleKey index = TimeProvider.lookup(Style.builder().withTile(item).build(), zoom);
      // Advancing items peek the next style and plain items the previous one; on FAILED the item
      // adds neither vertices nor stats.
      if ((doesAdvance ? timeProvider.peekNext(index) : timeProvider.peekPrevious(index))
          == InsertResult.FAILED) {
        // The style could not be inserted, so no point computing the vertices.
        continue;
      }

      // Compute the base and advance indices so we can identify to the shader both
      // rendering styles.
      //
      // Bitpacking base and advance indices.
      int baseIndex =
          doesAdvance ? (int) timeProvider.getNextValue(index) : (int) timeProvider.getValue(index);
      // The advance slot is always 0 here. The start position is scaled by 4 and narrowed to a
      // byte, so 1.6 becomes 6 and values outside -128..127 wrap.
      int advanceIndex = 0;

      // Pack the style indices together with the item's scaled start position.
      int currentStyleIndex = MathUtil2.packBytes(baseIndex, advanceIndex,
          (byte) (MathUtil.scaleX(zoom, item.startX) * 4.0F),
          (byte) (MathUtil.scaleY(zoom, item.startY) * 4.0F));

      // Render this as an outlined or plain stroke.
      if (isOutlineStroke) {
        // Outline geometry comes from the item's header, not its lines; a missing header uses the
        // default style.
        PolylineMeshBuilder.renderStrokes(
            item.header != null ? item.header : StrokeStyle2.DEFAULT_INSTANCE,
            renderContext.projection,
            renderContext.getViewport(),
            currentStyleIndex,
            doesAdvance ? vertexChunksAdvancing : vertexChunks,
            doesAdvance ? vertexIndexChunksAdvancing : vertexIndexChunks);

        if (!doesAdvance) {
          // Outline strokes add no input vertices.
          stats.inputVertexCount += 0;
        }
      } else {
        PolylineMeshBuilder.renderPolylines(
            item.items,
            renderContext.projection,
            renderContext.getViewport(),
            currentStyleIndex,
            doesAdvance ? vertexChunksAdvancing : vertexChunks,
            doesAdvance ? vertexIndexChunksAdvancing : vertexIndexChunks);

        // Input counts cover plain polylines only.
        if (!doesAdvance) {
          for (LinePayload line : item.items) {
            LineBody body = line.body;
            if (body == null) {
              // A missing body counts with the default instance's priority.
              body = LineBody.DEFAULT_INSTANCE;
            }
            // The input count sums each line's priority, as an int with no overflow check.
            stats.inputVertexCount += body.priority;
          }
        }
      }
    }

    // Collect the vertex count metrics of the plain chunks.
    for (IntArrayList list : vertexChunks) {
      // This sums entries across plain chunks, e.g. chunks of 6144 and 100 give 6244; advancing
      // chunks are excluded.
      stats.outputVertexChunksCount += list.size;
    }
    for (ShortList list : vertexIndexChunks) {
      stats.outputVertexIndexChunksCount += list.size;
    }

    // Finally, build the renderables from the fully filled out lists of
    // vertex and vertex index chunks.
    PolylineMeshBuilder.renderChunks(
        renderContext.tileSpec.x,
        renderContext.tileSpec.y,
        zoom,
        renderContext.getViewport(),
        vertexChunks,
        vertexIndexChunks,
        vertexChunksAdvancing,
        vertexIndexChunksAdvancing,
        colorAnimator,
        renderables,
        memoryStats);

    // Renderables are returned through the passed list; the stats cover plain items only.
    return stats;
  }
}
