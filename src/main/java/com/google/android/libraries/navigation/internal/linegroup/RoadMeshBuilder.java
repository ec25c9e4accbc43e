/*
 * Turns road polylines into extruded triangle geometry in an i_2 builder and packages the result
 * for drawing. buildRoadMesh extrudes map-keyed polylines either one by one or merged into
 * multi-segment groups. buildStyledRoads and buildStyledRoadsWithScale extrude RoadPolyline
 * objects built from int or float vertex data. renderRoads builds one batch whose geometry is
 * added once for style layer 0 and then copied for up to three more layers. Every path ends by
 * turning a non-empty builder into an fh_2 block, and RoadPolyline cuts its vertices into
 * RoadSegment pieces at dash ends, dropping repeated join vertices when stitching applies.
 */
package com.google.android.libraries.navigation.internal.linegroup;

import android.opengl.GLES20;
import com.google.android.libraries.geo.mapcore.api.model.af_2;
import com.google.android.libraries.geo.mapcore.api.model.aq_2;
import com.google.android.libraries.geo.mapcore.api.model.n_2;
import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.geo.mapcore.internal.vector.gl.GeometryUtil;
import com.google.android.libraries.geo.mapcore.internal.vector.gl.i_2;
import com.google.android.libraries.geo.mapcore.renderer.am_2;
import com.google.android.libraries.geo.mapcore.renderer.at_2;
import com.google.android.libraries.geo.mapcore.renderer.aw_2;
import com.google.android.libraries.geo.mapcore.renderer.dy_2;
import com.google.android.libraries.geo.mapcore.renderer.el_2;
import com.google.android.libraries.geo.mapcore.renderer.es_2;
import com.google.android.libraries.geo.mapcore.renderer.fg_2;
import com.google.android.libraries.geo.mapcore.renderer.fh_2;
import com.google.android.libraries.geo.mapcore.renderer.fj_2;
import com.google.android.libraries.navigation.internal.collect.fm_2;
import com.google.android.libraries.navigation.internal.legend.be_2;
import com.google.android.libraries.navigation.internal.legend.ck_2;
import com.google.android.libraries.navigation.internal.featuredata.d_2;
import com.google.android.libraries.navigation.internal.style.q_2;
import com.google.android.libraries.navigation.internal.util.l_2;
import com.google.android.libraries.navigation.internal.util.m_2;
import com.google.android.libraries.navigation.internal.pattern.g_2;
import com.google.android.libraries.navigation.internal.linestyle.b_2;
import com.google.android.libraries.navigation.internal.spatialindex.ah_2;
import com.google.android.libraries.navigation.internal.spatialindex.av_2;
import com.google.android.libraries.navigation.internal.spatialindex.ax_2;
import com.google.android.libraries.navigation.internal.spatialindex.bo_2;
import com.google.android.libraries.navigation.internal.spatialindex.bq_2;
import com.google.android.libraries.navigation.internal.spatialindex.br_2;
import com.google.android.libraries.navigation.internal.spatialindex.ca_2;
import com.google.android.libraries.navigation.internal.rm.aj_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Every method is static, so all accumulated geometry lives in the i_2 builder passed in or
 * obtained from geoUtil, and it grows across calls until it is flushed.
 */
public final class RoadMeshBuilder {
  private static final com.google.android.libraries.navigation.internal.aao.g_2 logger =
      com.google.android.libraries.navigation.internal.aao.g_2.a(
          "com/google/android/libraries/navigation/internal/rb/i");

  /**
   * A mutable pair of cap codes, so that computeCapStyles can downgrade either end without
   * touching the caller's values.
   */
  private static final class CapStyles {
    public int startCap;
    public int endCap;

    CapStyles(int startCap, int endCap) {
      this.startCap = startCap;
      this.endCap = endCap;
    }
  }

  /**
   * Extrudes every polyline in the map into builder and returns the flushed block, or null when
   * nothing produced geometry. When addCaps is set, polylines are merged into groups whose caps
   * come from the first key's style. Otherwise each polyline is extruded separately with the caps
   * and join of its own key.
   */
  public static fh_2 buildRoadMesh(
      Map<av_2, List<af_2>> map,
      int startCap,
      int endCap,
      z_2 origin,
      float zoom,
      float nearCull,
      g_2 pattern,
      i_2 builder,
      GeometryUtil geoUtil,
      boolean addCaps,
      boolean enableLabels,
      boolean enableScale) {
    if (addCaps) {
      addExtrudedMultiSegmentRoads(map, startCap, endCap, origin, zoom, nearCull, pattern, builder, geoUtil, enableLabels);
    } else {
      addExtrudedRoads(map, origin, zoom, nearCull, pattern, builder, geoUtil, enableLabels);
    }
    if (builder.b > 0) {
      fh_2 sb = builder.a(enableLabels ? 4 : 5);
      sb.b(false);
      return sb;
    } else {
      return null;
    }
  }

  /**
   * Extrudes each RoadPolyline's int-vertex segments around the integer origin and returns the
   * flushed block, or null. Caps are resolved once per polyline from the first segment's first
   * style, so all segments of a polyline share them. The scale read from the polyline's style also
   * applies to every segment, and each segment's break indices and offsets go with it to the
   * geometry call.
   */
  public static fh_2 buildStyledRoads(
      List<RoadPolyline> polylines,
      int originX, int originY,
      float zoom, boolean hasFeatures, boolean enableLabels,
      float[] labelVals, float[] iconVals, float[] extraVals,
      float zoomFactor,
      i_2 builder, GeometryUtil geoUtil, g_2 pattern) {
    for (RoadPolyline rp : polylines) {
      CapStyles caps = computeCapStyles(pattern, rp.segments.get(0).styles[0], zoom, rp.startCap, rp.endCap);
      com.google.android.libraries.navigation.internal.agt.ap_2.c_2 message = rp.style;
      com.google.android.libraries.navigation.internal.agt.ap_2.h scaleExtension =
          com.google.android.libraries.navigation.internal.agt.ap_2.a(d_2.g);
      message.a(scaleExtension);
      // When the style message holds no value for the scale extension, the extension's b field is
      // used as the scale; otherwise the stored value is converted through the extension.
      Object scaleValue = message.w.a(scaleExtension.d);
      float scale = (Float) (scaleValue == null ? scaleExtension.b : scaleExtension.a(scaleValue));
      for (RoadSegment seg : rp.segments) {
        addExtrudedSegment(
            seg.intVertices,
            seg.removedIndices,
            seg.vertexOffsets,
            seg.styles,
            caps.startCap,
            caps.endCap,
            rp.join,
            originX, originY,
            zoom,
            hasFeatures,
            enableLabels,
            labelVals, iconVals, extraVals,
            zoomFactor,
            builder, geoUtil, scale,
            seg.breakIndices, seg.breakOffsets);
      }
    }
    return flushBuilder(builder, enableLabels);
  }

  /**
   * Float-vertex counterpart of buildStyledRoads, with the same cap and scale resolution. Segments
   * pass floatVertices and a float origin to the float overload, and break arrays are not
   * forwarded.
   */
  public static fh_2 buildStyledRoadsWithScale(
      List<RoadPolyline> polylines,
      float originX, float originY,
      float zoom, boolean hasFeatures, boolean enableLabels,
      float[] labelVals, float[] iconVals, float[] extraVals,
      float zoomFactor,
      i_2 builder, GeometryUtil geoUtil, g_2 pattern) {
    for (RoadPolyline rp : polylines) {
      CapStyles caps = computeCapStyles(pattern, rp.segments.get(0).styles[0], zoom, rp.startCap, rp.endCap);
      com.google.android.libraries.navigation.internal.agt.ap_2.c_2 message = rp.style;
      com.google.android.libraries.navigation.internal.agt.ap_2.h scaleExtension =
          com.google.android.libraries.navigation.internal.agt.ap_2.a(d_2.g);
      message.a(scaleExtension);
      Object scaleValue = message.w.a(scaleExtension.d);
      float scale = (Float) (scaleValue == null ? scaleExtension.b : scaleExtension.a(scaleValue));
      for (RoadSegment seg : rp.segments) {
        addExtrudedSegmentWithWidths(
            seg.floatVertices,
            seg.removedIndices,
            seg.vertexOffsets,
            seg.styles,
            caps.startCap,
            caps.endCap,
            rp.join,
            originX, originY,
            zoom,
            hasFeatures,
            enableLabels,
            labelVals, iconVals, extraVals,
            zoomFactor,
            builder, geoUtil, scale);
      }
    }
    return flushBuilder(builder, enableLabels);
  }

  public static final int[] EMPTY_INTS = {};

  public static final float[] EMPTY_FLOATS = {};

  /**
   * builder.b of zero means nothing was added, so null is returned instead of an empty block.
   * Otherwise the block is created with 4 when labels are enabled and 5 when they are not, and
   * b(false) is called on it.
   */
  private static fh_2 flushBuilder(i_2 builder, boolean enableLabels) {
    if (builder.b > 0) {
      fh_2 sb = builder.a(enableLabels ? 4 : 5);
      sb.b(false);
      return sb;
    }
    return null;
  }

  /**
   * Starts from the requested caps. When the pattern has at least one entry for the style at this
   * zoom, cap code 4 is replaced by 0 at any end whose row-0 entry has an empty j list (start) or
   * k list (end). Example: startCap 4 with an empty pe.j and endCap 4 with a non-empty pe.k gives
   * startCap 0 and endCap 4. With no pattern entries both caps come back unchanged.
   */
  private static CapStyles computeCapStyles(g_2 pattern, bq_2 styleEntry,
      float zoom, int startCap, int endCap) {
    ah_2 spec = styleEntry.a(zoom);
    CapStyles caps = new CapStyles(startCap, endCap);
    if (pattern.a(spec) > 0) {
      br_2 pe = pattern.a(spec, 0);
      if (caps.startCap == 4
          && (pe.j.b()).isEmpty()) {
        caps.startCap = 0;
      }
      if (caps.endCap == 4
          && (pe.k.b()).isEmpty()) {
        caps.endCap = 0;
      }
    }
    return caps;
  }

  /**
   * Skips segments with no vertices or no first style. Otherwise it computes one width per
   * vertexOffsets entry and hands the int vertices, removed indices and break arrays to the
   * multi-segment extruder. Every styles slot up to vertexOffsets.length must be non-null, because
   * collectWidths reads each slot and only styles[0] is checked here.
   */
  private static void addExtrudedSegment(
      int[] verts, int[] removedIndices, int[] vertexOffsets, bq_2[] styles,
      int startCap, int endCap, int join,
      int originX, int originY,
      float zoom, boolean hasFeatures, boolean enableLabels,
      float[] labelVals, float[] iconVals, float[] extraVals,
      float zoomFactor,
      i_2 builder, GeometryUtil geoUtil, float scale,
      int[] breakIndices, int[] breakOffsets) {
    if (verts.length == 0) return;
    if (styles[0] == null) return;
    z_2 origin = new z_2(originX, originY);
    float[] widths = collectWidths(vertexOffsets, styles, zoom, hasFeatures);
    geoUtil.addExtrudedMultiSegmentRoadsWithNormals(
        verts, removedIndices, origin, widths, builder,
        startCap, endCap, join, 0.0f,
        vertexOffsets, enableLabels,
        labelVals, iconVals, extraVals,
        true, zoomFactor, scale,
        breakIndices, breakOffsets);
  }

  /**
   * Same checks as addExtrudedSegment, but calls the overload that takes float vertices and the
   * origin as two floats, with no break arrays.
   */
  private static void addExtrudedSegmentWithWidths(
      float[] verts, int[] removedIndices, int[] vertexOffsets, bq_2[] styles,
      int startCap, int endCap, int join,
      float originX, float originY,
      float zoom, boolean hasFeatures, boolean enableLabels,
      float[] labelVals, float[] iconVals, float[] extraVals,
      float zoomFactor,
      i_2 builder, GeometryUtil geoUtil, float scale) {
    if (verts.length == 0) return;
    if (styles[0] == null) return;
    float[] widths = collectWidths(vertexOffsets, styles, zoom, hasFeatures);
    geoUtil.addExtrudedMultiSegmentRoadsWithNormals(
        verts, removedIndices, originX, originY, widths, builder,
        startCap, endCap, join, 0.0f,
        vertexOffsets, enableLabels,
        labelVals, iconVals, extraVals,
        zoomFactor, 0, scale);
  }

  /**
   * Writes the width of layer widthIndex for up to four consecutive integer zooms from refZoom
   * into out[0..3], bounded by the count that styleEntry.a(refZoom) returns. Example: refZoom 14
   * and a count of 2 fill out[0] from zoom 14 and out[1] from zoom 15. Slots beyond the count, or
   * for zooms lacking that layer, keep whatever out already held; buildRoadBatch reuses one array
   * across calls.
   */
  private static void fillWidths(bq_2 styleEntry, int refZoom, int widthIndex, float[] out) {
    int count = styleEntry.a(refZoom);
    for (int zi = 0; zi < Math.min(4, count); zi++) {
      ah_2 spec = styleEntry.a((float) (refZoom + zi));
      br_2[] layers = spec.l;
      if (layers.length > widthIndex) {
        out[zi] = layers[widthIndex].h;
      }
    }
  }

  /**
   * Copies count builder entries starting at offset for style layer offsetIndex. Without vertex
   * texture fetching, that layer's per-zoom widths are filled first and passed with the copy. With
   * fetching, only the layer index is passed.
   */
  private static void copyExtrudedRoads(
      int offsetIndex,
      g_2 pattern,
      GeometryUtil geoUtil,
      float[] widths,
      i_2 builder,
      int offset,
      int count,
      bq_2 styleEntry) {
    if (!geoUtil.supportsVertexTextureFetching()) {
      fillWidths(styleEntry, pattern.e, offsetIndex, widths);
    }

    if (geoUtil.supportsVertexTextureFetching()) {
      geoUtil.copyExtrudedRoadsWithNormals(builder, offset, count, offsetIndex);
    } else {
      geoUtil.copyExtrudedRoadsWithNormalsAndWidths(builder, offset, count, offsetIndex, widths);
    }
  }

  /**
   * Extrudes each polyline separately, one map entry at a time. It collects polylines that have at
   * least two vertices under a style whose f() is true, then extrudes each with the entry's caps,
   * join and zoom factor and the width from the pattern's row 0. The three lists are cleared for
   * every entry, so nothing carries over between keys.
   */
  private static void addExtrudedRoads(
      Map<av_2, List<af_2>> matchedSegments,
      z_2 finalOrigin,
      float zoom,
      float nearCull,
      g_2 pattern,
      i_2 builder,
      GeometryUtil geoUtil,
      boolean enableLabels) {
    if (matchedSegments.isEmpty()) {
      return;
    }
    List<af_2> segments = new ArrayList<>();
    List<bq_2> styleEntries = new ArrayList<>();
    List<bq_2> roadStyleEntries = new ArrayList<>();
    for (Map.Entry<av_2, List<af_2>> entry : matchedSegments.entrySet()) {
      segments.clear();
      styleEntries.clear();
      roadStyleEntries.clear();
      List<af_2> polys = entry.getValue();
      av_2 k = entry.getKey();
      bq_2 styleEntry = k.b;
      bq_2 roadStyleEntry = k.c;
      if (styleEntry == null) {
        m_2.b("segment style entry is null");
      }
      int polysLen = polys.size();
      for (int pi = 0; pi < polysLen; pi++) {
        af_2 poly = polys.get(pi);
        // poly.b holds x,y pairs, so length / 2 is the vertex count; a polyline needs two vertices
        // to have an edge.
        if ((poly.b.length / 2) >= 2 && styleEntry.f()) {
          segments.add(poly);
          styleEntries.add(styleEntry);
          // A missing road style falls back to bq_2.a, so the pattern lookup below always gets a
          // pair of entries.
          if (roadStyleEntry == null) {
            roadStyleEntry = bq_2.a;
          }
          roadStyleEntries.add(roadStyleEntry);
        }
      }

      ah_2 styleSpec = styleEntry.a(zoom);
      // This check comes after collection, so an entry whose style has no spec or no pattern
      // entries at this zoom adds no geometry at all.
      if (styleSpec == null || pattern.a(styleSpec) == 0 /* invisible */) {
        continue;
      }
      int startCap = k.d;
      int endCap = k.e;
      int join = k.f;
      float outlineOffset, shadowX, shadowY;
      float zoomFactor = k.b();
      br_2 pe;
      pe = pattern.a(styleSpec, 0);
      // Outline offset and shadow shift are only taken from the pattern with labels enabled;
      // otherwise they are zero.
      if (enableLabels) {
        outlineOffset = pe.d;
        shadowX = pe.l;
        shadowY = pe.m;
      } else {
        outlineOffset = 0;
        shadowX = 0;
        shadowY = 0;
      }
      float width = pe.h;
      for (int i = 0; i < segments.size(); i++) {
        af_2 poly = segments.get(i);
        // Texture offset for the style pair; it is looked up per polyline even though all
        // polylines of one entry share the same pair.
        int offset = pattern.a(styleEntries.get(i), roadStyleEntries.get(i));
        geoUtil.addExtrudedRoadsWithNormals(
                poly.b, null, finalOrigin, width, builder,
                startCap, endCap, join, zoomFactor,
                offset, enableLabels,
                outlineOffset, shadowX, shadowY, nearCull, 0, poly.f_2);
      }
    }
  }

  /**
   * Builds one road batch for all segment lists and adds its renderable to renderables, then
   * passes each non-empty list to k_2.a. The origin comes from the first segment whose resolved
   * style reports f() as true. If there is no such segment, the method adds nothing.
   */
  public static void renderRoads(
      ca_2 ctx,
      ap_2 tt,
      List<List<av_2>> segments,
      el_2 overlayLayer,
      fg_2 backlightTexture,
      g_2 pattern,
      es_2 texture,
      am_2 planeKey,
      GeometryUtil geoUtil,
      List<at_2> renderables,
      com.google.android.libraries.navigation.internal.qa.h mapTapDispatcher,
      b_2 styleResolver,
      dy_2 memStats) {

    // Find the first visible segment.

    av_2 firstSegment = null;
    // The inner break only leaves the current list; the outer check stops the scan once a match is
    // found.
    for (List<av_2> outerList : segments) {
      for (av_2 psi : outerList) {
        bq_2 styleEntry = styleResolver.a(psi.m);
        boolean visible = styleEntry.f();
        if (visible) {
          firstSegment = psi;
          break;
        }
      }
      if (firstSegment != null) {
        break;
      }
    }
    if (firstSegment == null) {
      return;
    }
    fj_2 origin = com.google.android.libraries.navigation.internal.rm.ai_2.a(
        firstSegment, styleResolver.a(firstSegment));

    buildRoadBatch(
        ctx,
        tt.b,
        segments,
        com.google.android.libraries.navigation.internal.aak.av_2.a(overlayLayer),
        com.google.android.libraries.navigation.internal.aak.av_2.a(backlightTexture),
        pattern,
        styleResolver,
        com.google.android.libraries.navigation.internal.aak.av_2.a(texture),
        planeKey,
        origin,
        geoUtil,
        renderables,
        memStats);

    // Only empty lists are skipped here, so lists with no visible segment are still passed on.
    for (List<av_2> outerList : segments) {
      if (outerList.isEmpty()) {
        continue;
      }
      k_2.a(
          outerList, ctx.a, planeKey, origin, styleResolver, tt.b,
          renderables, memStats);
    }
  }

  /**
   * Fills one builder with layer-0 geometry for every visible segment, then copies each segment's
   * index range for layers 1 to 3 where its style has them, and wraps the result in a single
   * blended renderable. The builder is sized up front from a vertex bound, and d() is called on it
   * at the end whether or not a block was made.
   */
  private static void buildRoadBatch(
      ca_2 ctx,
      aj_2 mirthBatch,
      List<List<av_2>> segments,
      el_2 overlayLayer,
      fg_2 backlightTexture,
      g_2 pattern,
      b_2 styleResolver,
      es_2 texture,
      am_2 planeKey,
      fj_2 origin,
      GeometryUtil geoUtil,
      List<at_2> renderables,
      dy_2 memStats) {
    // Three fixed flag bits, plus bit 1 or bit 2 chosen by ctx.a(). Bits 0x200 and 0x400 are added
    // only when vertex texture fetching is unavailable, which is the same case in which widths are
    // passed to the builder explicitly.
    int bflags = 0x40 | 0x80 | 0x100;

    bflags |= ctx.a() > 6 ? 1 : 2;

    if (!geoUtil.supportsVertexTextureFetching()) {
      bflags |= 0x200 | 0x400;
    }

    // Upper bound on generated vertices: each polyline's bound is multiplied by its style's layer
    // count (at least 1), since extra layers copy the geometry. Example: a polyline of 10
    // coordinates has 5 vertices; with 3 layers its share is three times
    // getMaxGeneratedVerticesForLine(5, segment.f, 0).
    int maxGeneratedVertices = 0;
    for (List<av_2> outerList : segments) {
      for (av_2 segment : outerList) {
        int roadsPerPolyline = Math.max(1, styleResolver.a(segment).l.length);
        for (af_2 poly : segment.a) {
          maxGeneratedVertices += GeometryUtil.getMaxGeneratedVerticesForLine(
                  poly.b.length / 2, segment.f, 0) * roadsPerPolyline;
        }
      }
    }

    // Geometry is added around a zero origin; the batch origin from renderRoads is given to the
    // renderable separately.
    z_2 finalOrigin = new z_2(0, 0);
    i_2 builder = geoUtil.getBuilder("road", bflags, false, 0, maxGeneratedVertices);

    // road widths for up to four zoom levels
    float[] widths = new float[4];

    for (List<av_2> outerList : segments) {
      // rangeStarts[i] records builder.e.size() before segment i is added, and the extra last slot
      // holds the size after the final segment, so segment i spans rangeStarts[i] to rangeStarts[i
      // + 1]. Example: sizes 0, 12, 12, 30 mean segment 1 added nothing and is skipped in the copy
      // pass.
      int[] rangeStarts = new int[(outerList.size() + 1)];

      // first pass: add the base geometry

      for (int segmentIdx = 0; segmentIdx < outerList.size(); segmentIdx++) {
        // populate index ranges
        av_2 si = outerList.get(segmentIdx);
        rangeStarts[segmentIdx] = builder.e.size();
        bq_2 styleEntry = styleResolver.a(si.m);
        // Segments whose style fails f() still get a range start, which leaves their range empty.
        if (styleEntry.f()) {
          addRoadSegmentGeometry(si, pattern, geoUtil, finalOrigin, widths, builder, styleEntry);
        }
      }
      rangeStarts[outerList.size()] = builder.e.size();

      // second pass: copy the geometry for the remaining style levels

      // level 0 was added in the first pass
      for (int labelOffset = 1; labelOffset < 4; labelOffset++) {
        for (int segmentIdx = 0; segmentIdx < outerList.size(); segmentIdx++) {
          bo_2 si = outerList.get(segmentIdx);
          bq_2 styleEntry = styleResolver.a(si.m);
          // The layer count is taken at the zoom held in si.n, not at the render zoom.
          ah_2 spec = styleEntry.a((float) si.n);
          br_2[] layers = spec.l;
          if (styleEntry.f() && labelOffset < layers.length) {
            int rangeStart = rangeStarts[segmentIdx];
            int rangeEnd = rangeStarts[segmentIdx + 1];
            if (rangeStart >= rangeEnd) {
              continue;
            }
            copyExtrudedRoads(labelOffset, pattern, geoUtil, widths, builder,
                rangeStart, rangeEnd - rangeStart, styleEntry);
          }
        }
      }
    }

    // Only a non-empty builder yields a renderable. Its block is made with 5 and b(true), unlike
    // flushBuilder's b(false).
    if (builder.b > 0) {
      fh_2 block = builder.a(5);
      block.b(true);

      aw_2 s =
          new com.google.android.libraries.navigation.internal.rm.ai_2(
              planeKey,
              ctx.a,
              mirthBatch,
              origin.a(0),
              true);
      String.valueOf(ctx.a);
      s.a(block);
      // The backlight texture goes into slot 0 and the main texture into slot 1.
      s.a(0, backlightTexture);
      s.a(1, texture);
      s.a(overlayLayer);
      s.m = GLES20.GL_ALWAYS;
      // Source alpha and one minus source alpha are the usual factors for alpha-over compositing.
      s.a(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
      s.b(false);
      renderables.add(s);
      // c counts renderables, a adds block.b, and b adds a fixed 16 * 29 = 464 for each block.
      memStats.c += 1;
      memStats.a += block.b;
      memStats.b += 16 * 29;
    }

    // Reached on every path, including when no block was created.
    builder.d();
  }

  /**
   * Collects drawable polylines from all entries and lets ai_2.a merge them into groups. Each
   * group is then extruded as one multi-segment line with per-member widths, texture offsets and
   * shadow values. Caps for every group come from the first key's style, so a null style on that
   * key ends the call with nothing added.
   */
  private static void addExtrudedMultiSegmentRoads(
      Map<av_2, List<af_2>> matchedSegments,
      int startCap,
      int endCap,
      z_2 finalOrigin,
      float zoom,
      float nearCull,
      g_2 pattern,
      i_2 builder,
      GeometryUtil geoUtil,
      boolean enableLabels) {
    List<af_2> segmentsToRender = new ArrayList<>();
    if (matchedSegments.isEmpty()) {
      return;
    }
    List<bq_2> styleEntries = new ArrayList<>();
    List<bq_2> roadStyleEntries = new ArrayList<>();
    List<Integer> joinStyles = new ArrayList<>();
    bq_2 firstStyleEntry = matchedSegments.keySet().iterator().next().b;
    if (firstStyleEntry == null) {
      return;
    }
    for (Map.Entry<av_2, List<af_2>> entry : matchedSegments.entrySet()) {
      List<af_2> polys = entry.getValue();
      av_2 k = entry.getKey();
      if (k.b == null) {
        m_2.b("null style entry for a segment.");
      }
      bq_2 style = k.b;
      bq_2 roadStyle = k.c;
      if (roadStyle == null) {
        roadStyle = bq_2.a;
      }
      ah_2 styleSpec = style.a(zoom);
      // Entries without a spec at this zoom are dropped here; the pattern-count check is applied
      // later, per member.
      if (styleSpec == null) {
        continue;
      }
      int polysLen = polys.size();
      for (int pi = 0; pi < polysLen; pi++) {
        af_2 poly = polys.get(pi);
        if ((poly.b.length / 2) >= 2 && style.f()) {
          segmentsToRender.add(poly);
          styleEntries.add(style);
          roadStyleEntries.add(roadStyle);
          joinStyles.add(k.f);
        }
      }
    }
    if (segmentsToRender.isEmpty()) {
      return;
    }
    // segmentGroups receives, for each merged polyline, the indices into segmentsToRender that
    // form it, and polylinesGrouped is read by the same group index below.
    ArrayList<List<Integer>> segmentGroups = new ArrayList<>();
    List<af_2> polylinesGrouped =
        com.google.android.libraries.geo.mapcore.api.model.ai_2.a(segmentsToRender, segmentGroups);
    List<int[]> offsets = new ArrayList<>();
    List<float[]> widthsForSegments = new ArrayList<>();
    List<int[]> vertexOffsetsForSegments = new ArrayList<>();
    List<float[]> outlineOffsetsForSegments = new ArrayList<>();
    List<float[]> shadowXForSegments = new ArrayList<>();
    List<float[]> shadowYForSegments = new ArrayList<>();
    List<Integer> joinStylesToUse = new ArrayList<>();
    for (List<Integer> segmentGroup : segmentGroups) {
      int [] indexForSegments = new int[segmentGroup.size()];
      float [] widths = new float[segmentGroup.size()];
      int [] vertexOffsets = new int[segmentGroup.size()];
      float [] perSegmentOutlineOffsets = new float[segmentGroup.size()];
      float [] perSegmentShadowXOffsets = new float[segmentGroup.size()];
      float [] perSegmentShadowYOffsets = new float[segmentGroup.size()];
      // lastIndex marks the only member whose final vertex is not shared with a following member.
      int lastIndex = segmentGroup.size() - 1;
      int joinStyle = 0;
      int currentVertexOffset = 0;
      int currentSegmentIndex = 0;
      for (int i = 0; i < segmentGroup.size(); i++) {
        int idx = segmentGroup.get(i);
        bq_2 segmentStyle = styleEntries.get(idx);
        indexForSegments[currentSegmentIndex] = pattern.a(segmentStyle, roadStyleEntries.get(idx));
        ah_2 styleSpec =
            segmentStyle.a(zoom);
        br_2 pe;
        // Width and outline default to 0, so a member whose style has no pattern entries extrudes
        // at zero width; the shadow arrays rely on being freshly zeroed.
        widths[currentSegmentIndex] = 0;
        perSegmentOutlineOffsets[currentSegmentIndex] = 0;
        if (pattern.a(styleSpec) > 0) {
          pe = pattern.a(styleSpec, /* row index */ 0);
          if (enableLabels) {
            perSegmentOutlineOffsets[currentSegmentIndex] = pe.d;
            perSegmentShadowXOffsets[currentSegmentIndex] = pe.l;
            perSegmentShadowYOffsets[currentSegmentIndex] = pe.m;
          }
          widths[currentSegmentIndex] = pe.h;
        }
        // Running vertex count, where every member except the last gives up one vertex shared with
        // the next. Example: members of 3, 4 and 2 vertices give offsets 2, 5 and 7, and 7 is 3 +
        // 4 + 2 minus two shared vertices.
        currentVertexOffset += segmentsToRender.get(idx).b.length / 2 - ((i == lastIndex) ? 0 : 1);
        vertexOffsets[currentSegmentIndex] = currentVertexOffset;
        currentSegmentIndex++;
        // Overwritten on each iteration, so the group uses its last member's join.
        joinStyle = joinStyles.get(idx);
      }
      offsets.add(indexForSegments);
      widthsForSegments.add(widths);
      vertexOffsetsForSegments.add(vertexOffsets);
      outlineOffsetsForSegments.add(perSegmentOutlineOffsets);
      shadowXForSegments.add(perSegmentShadowXOffsets);
      shadowYForSegments.add(perSegmentShadowYOffsets);
      joinStylesToUse.add(joinStyle);
    }
    // Caps are resolved once, from the first key's style, and used for every group.
    CapStyles caps = computeCapStyles(pattern, firstStyleEntry, zoom, startCap, endCap);
    for (int i = 0; i < segmentGroups.size(); i++) {
      geoUtil.addExtrudedMultiSegmentRoadsWithNormals(
        polylinesGrouped.get(i).b,
        vertexOffsetsForSegments.get(i),
        finalOrigin, widthsForSegments.get(i),
        builder,
        caps.startCap, caps.endCap,
        joinStylesToUse.get(i),
        0.0f,
        offsets.get(i),
        enableLabels,
        outlineOffsetsForSegments.get(i),
        shadowXForSegments.get(i),
        shadowYForSegments.get(i),
        false, nearCull, polylinesGrouped.get(i).f_2, null, null);
    }
  }

  /**
   * Adds layer-0 geometry for each polyline of the segment with width 0 and labels off. It uses
   * the segment's caps, join and zoom factor and a texture offset paired with the default road
   * style. Without vertex texture fetching, layer-0 widths for up to four zooms from pattern.e are
   * first written into the shared widths array and passed with each polyline.
   */
  private static void addRoadSegmentGeometry(
      av_2 si,
      g_2 pattern,
      GeometryUtil geoUtil,
      z_2 finalOrigin,
      float[] widths,
      i_2 builder,
      bq_2 styleEntry) {
    int texOffset = pattern.a(styleEntry, bq_2.a);

    if (!geoUtil.supportsVertexTextureFetching()) {
      int widthIndex = 0;
      fillWidths(styleEntry, pattern.e, widthIndex, widths);
    }

    if (geoUtil.supportsVertexTextureFetching()) {
      for (af_2 poly : si.a) {
        geoUtil.addExtrudedRoadsWithNormals(
                poly.b, null, finalOrigin, 0, builder,
                si.d, si.e, si.f, si.b(),
                texOffset,
                false, 0, 0, 0, 0, 0, 0);
      }
    } else {
      for (af_2 poly : si.a) {
        geoUtil.addExtrudedRoadsWithNormalsAndWidths(
                poly.b, null, finalOrigin, 0, builder,
                si.d, si.e, si.f, si.b(),
                texOffset,
                0, widths);
      }
    }
  }

  /**
   * Returns one width per entry of breaks, taken from the first layer of styles[i] at the zoom
   * truncated to an integer; for example, 14.7 reads zoom 14. outlineMode selects list k instead
   * of list l, and an empty list leaves that width at 0.
   */
  private static float[] collectWidths(int[] breaks, bq_2[] styles, float zoom,
      boolean outlineMode) {
    float[] widths = new float[breaks.length];
    for (int i = 0; i < breaks.length; i++) {
      ah_2 fe = styles[i].a((float) (int) zoom);
      br_2[] levels;
      if (outlineMode) {
        levels = fe.k;
      } else {
        levels = fe.l;
      }
      if (levels.length > 0) {
        widths[i] = levels[0].h;
      }
    }
    return widths;
  }

  /**
   * Holds a style message, its vertices cut into RoadSegment pieces, and cap and join codes
   * resolved from the style with fallbacks.
   */
  public static final class RoadPolyline {
    public final ck_2 style;
    public final List<RoadSegment> segments;
    public final int startCap;
    public final int endCap;
    public final int join;
    private float cachedLength = 0.0f;

    public RoadPolyline(ck_2 style, n_2 tessellator) {
      this.style = style;
      // The tessellator's type decides between float vertices (aq_2) and int vertices. Only one
      // array is filled; the other stays at the shared empty constant.
      boolean curved = tessellator instanceof aq_2;
      int[] intVertices = EMPTY_INTS;
      float[] floatVertices = EMPTY_FLOATS;
      int[] breakIndices = null;
      int[] breakOffsets = null;
      try {
        if (curved) {
          floatVertices = tessellator.c(style.c, 0);
          com.google.android.libraries.navigation.internal.agt.ap_2.h<ck_2, q_2> breakIndicesExtension = ax_2.c;
          com.google.android.libraries.navigation.internal.agt.ap_2.h checked =
              com.google.android.libraries.navigation.internal.agt.ap_2.a(breakIndicesExtension);
          style.a(checked);
          // Break data is read only when the style reports the extension as present.
          if (style.w.c(checked.d)) {
            com.google.android.libraries.navigation.internal.agt.ap_2.h extension =
                com.google.android.libraries.navigation.internal.agt.ap_2.a(breakIndicesExtension);
            style.a(extension);
            Object value = style.w.a(extension.d);
            tessellator.c((q_2) (value == null ? extension.b : extension.a(value)), 1);
          }
          com.google.android.libraries.navigation.internal.agt.ap_2.h<ck_2, q_2> breakOffsetsExtension = ax_2.d;
          com.google.android.libraries.navigation.internal.agt.ap_2.h checkedOffsets =
              com.google.android.libraries.navigation.internal.agt.ap_2.a(breakOffsetsExtension);
          style.a(checkedOffsets);
          if (style.w.c(checkedOffsets.d)) {
            com.google.android.libraries.navigation.internal.agt.ap_2.h extension =
                com.google.android.libraries.navigation.internal.agt.ap_2.a(breakOffsetsExtension);
            style.a(extension);
            Object value = style.w.a(extension.d);
            tessellator.c((q_2) (value == null ? extension.b : extension.a(value)), 1);
          }
        } else {
          intVertices = tessellator.e(style.c, 0);
          com.google.android.libraries.navigation.internal.agt.ap_2.h<ck_2, q_2> breakIndicesExtension = ax_2.c;
          com.google.android.libraries.navigation.internal.agt.ap_2.h checked =
              com.google.android.libraries.navigation.internal.agt.ap_2.a(breakIndicesExtension);
          style.a(checked);
          if (style.w.c(checked.d)) {
            com.google.android.libraries.navigation.internal.agt.ap_2.h extension =
                com.google.android.libraries.navigation.internal.agt.ap_2.a(breakIndicesExtension);
            style.a(extension);
            Object value = style.w.a(extension.d);
            // With int vertices, the decoded break indices are kept and later attached to the
            // first segment.
            breakIndices = tessellator.e((q_2) (value == null ? extension.b : extension.a(value)), 1);
          }
          com.google.android.libraries.navigation.internal.agt.ap_2.h<ck_2, q_2> breakOffsetsExtension = ax_2.d;
          com.google.android.libraries.navigation.internal.agt.ap_2.h checkedOffsets =
              com.google.android.libraries.navigation.internal.agt.ap_2.a(breakOffsetsExtension);
          style.a(checkedOffsets);
          if (style.w.c(checkedOffsets.d)) {
            com.google.android.libraries.navigation.internal.agt.ap_2.h extension =
                com.google.android.libraries.navigation.internal.agt.ap_2.a(breakOffsetsExtension);
            style.a(extension);
            Object value = style.w.a(extension.d);
            breakOffsets = tessellator.e((q_2) (value == null ? extension.b : extension.a(value)), 1);
          }
        }
      } catch (IOException e) {
        // A decoding failure resets both vertex arrays to the empty constants, so numVertices
        // below is 0.
        intVertices = EMPTY_INTS;
        floatVertices = EMPTY_FLOATS;
        e.printStackTrace();
      }

      // The vertex count is half the coordinate count of whichever array was filled; identity
      // comparison with the empty constants tells which one that was.
      int numVertices = curved && floatVertices != EMPTY_FLOATS
          ? floatVertices.length / 2
          : (intVertices != EMPTY_INTS ? intVertices.length / 2 : 0);
      segments = splitIntoSegments(style, numVertices, intVertices, floatVertices);
      segments.get(0).breakIndices = breakIndices;
      RoadSegment segment = segments.get(0);
      fm_2.a(segments).breakOffsets = breakOffsets;
      segment = fm_2.a(segments);

      // An unknown cap code in style.g or style.h falls back to CAP_ROUNDED_OUT, and an unknown
      // join in style.i falls back to BEVEL. The fields keep each enum's d value.
      ck_2.b_2 cap = ck_2.b_2.a(style.g);
      if (cap == null) {
        cap = ck_2.b_2.CAP_ROUNDED_OUT;
      }
      startCap = cap.d;
      cap = ck_2.b_2.a(style.h);
      if (cap == null) {
        cap = ck_2.b_2.CAP_ROUNDED_OUT;
      }
      endCap = cap.d;
      be_2 join = be_2.a(style.i);
      if (join == null) {
        join = be_2.BEVEL;
      }
      this.join = join.d;
    }

    /**
     * Sums the segment lengths once and caches the total. A total of 0 is not treated as cached,
     * so a zero-length polyline is summed again on each call; cachedLength stays 0, so the sum
     * does not grow.
     */
    public final float getLength() {
      if (cachedLength > 0.0f) {
        return cachedLength;
      }
      for (RoadSegment segment : segments) {
        cachedLength += segment.getLength();
      }
      return cachedLength;
    }

    /**
     * Copies vertices from rangeStart up to, but not including, rangeEnd into a new RoadSegment,
     * dropping the vertex at each split index. splitIntoSegments only records a split where that
     * vertex repeats the one before it. Example: range 0 to 10 with split [4] copies vertices 0-3
     * and 5-9, nine in all, and removedIndices is [3], the new index of the vertex the dropped one
     * repeated. Splits [4, 7] give removedIndices [3, 5].
     */
    private static RoadSegment splitSegment(
        int rangeStart,
        int rangeEnd,
        List<Integer> split,
        int[] intVertices,
        float[] floatVertices) {
      int [] intVerticesTemp = EMPTY_INTS;
      float [] floatVerticesTemp = EMPTY_FLOATS;
      boolean isInteger = intVertices != EMPTY_INTS;
      if (split.isEmpty()) {
        if (isInteger) {
          intVerticesTemp = Arrays.copyOfRange(intVertices, 2 * rangeStart, 2 * rangeEnd);
        } else {
          floatVerticesTemp = Arrays.copyOfRange(floatVertices, 2 * rangeStart, 2 * rangeEnd);
        }
        // No splits gives a plain slice with no removed indices and a single zero vertex offset.
        return new RoadSegment(new int[0], new int[1], intVerticesTemp, floatVerticesTemp);
      } else {
        // Calculate new vertex array length. The 2 * number of aliased vertices at the splits need
        // to be removed.
        int numVertices = 2 * (rangeEnd - rangeStart) - 2 * split.size();
        if (isInteger) {
          intVerticesTemp = new int[numVertices];
        } else {
          floatVerticesTemp = new float[numVertices];
        }
      }
      // Copy the range up to the first split index.
      System.arraycopy(
          isInteger ? intVertices : floatVertices, 2 * rangeStart,
          isInteger ? intVerticesTemp : floatVerticesTemp,
          0, 2 * (split.get(0) - rangeStart));
      // Each later piece starts just after its split vertex and ends before the next split or
      // rangeEnd. Its destination moves back one vertex for each split already dropped.
      for (int splitIndex = 0; splitIndex < split.size(); splitIndex++) {
        int splitVertex = split.get(splitIndex);
        System.arraycopy(
            isInteger ? intVertices : floatVertices,
            2 * splitVertex + 2,
            isInteger ? intVerticesTemp : floatVerticesTemp,
            2 * (splitVertex - rangeStart) - 2 * splitIndex,
            2 * ((splitIndex == split.size() - 1 ? rangeEnd : split.get(splitIndex + 1)) - splitVertex - 1));
      }

      // split indices
      int numSplits = split.size();
      int[] removedIndices = new int[numSplits];
      for (int splitIndex = 0; splitIndex < numSplits; splitIndex++) {
        removedIndices[splitIndex] = split.get(splitIndex) - rangeStart - splitIndex - 1;
      }

      // vertex offsets
      int[] vertexOffsets = new int[numSplits + 1];
      return new RoadSegment(removedIndices, vertexOffsets, intVerticesTemp, floatVerticesTemp);
    }

    /**
     * Walks the dash end indices in style.e and cuts the vertices into RoadSegment pieces. A dash
     * end is merged into the current piece only when stitching is on and the vertex at that index
     * repeats the previous one. Stitching needs both the 0x20 bit in style.b and the stitch
     * attribute in style.j. Example: dashes [4, 10] over 10 vertices with vertex 4 equal to vertex
     * 3 give one piece 0 to 10 with split 4; with stitching off they give pieces 0 to 4 and 4 to
     * 10.
     */
    private static List<RoadSegment> splitIntoSegments(
        ck_2 style,
        int numVertices, int[] intVertices, float[] floatVertices) {
      List<RoadSegment> segs = new ArrayList<>();
      List<Integer> dashes = new ArrayList<>(style.e);
      // Add final vertex index to handle the last segment.
      if (dashes.isEmpty() || fm_2.a(dashes) != numVertices) {
        dashes.add(numVertices);
      }

      boolean stitchSegments =
          (style.b & 0x20) != 0
              && (style.j & ck_2.a_2.ATTRIBUTES_STITCH_SEGMENTS.b) != 0;
      List<Integer> splits = new ArrayList<>();
      int rangeStart = 0;
      for (int splitIter = 0; splitIter < dashes.size(); splitIter++) {
        int rangeEnd = dashes.get(splitIter);
        boolean isContinuous = false;

        // Compute whether dash ends connect; the final index has no following vertex.
        if (rangeEnd < numVertices) {
          if (intVertices != EMPTY_INTS) {
            isContinuous = (intVertices[(rangeEnd * 2)] == intVertices[(rangeEnd * 2) - 2])
                && (intVertices[(rangeEnd * 2) + 1] == intVertices[(rangeEnd * 2) - 1]);
          } else {
            isContinuous = (floatVertices[(rangeEnd * 2)] == floatVertices[(rangeEnd * 2) - 2])
                && (floatVertices[(rangeEnd * 2) + 1] == floatVertices[(rangeEnd * 2) - 1]);
          }
        }

        // If this style has continuity and this dash end connects to the next dash, continue adding
        // the vertices to the current segment. If not, split the polyline.
        if (stitchSegments && isContinuous) {
          splits.add(rangeEnd);
        } else {
          segs.add(splitSegment(rangeStart, rangeEnd, splits, intVertices, floatVertices));
          splits.clear();
          // Next split always starts with current split.
          rangeStart = rangeEnd;
        }
      }
      return segs;
    }

  }

  /**
   * One drawable piece of a RoadPolyline. styles is allocated with one null slot per vertexOffsets
   * entry and filled outside the constructor; breakIndices and breakOffsets are also set after
   * construction.
   */
  public static final class RoadSegment {
    public int[] breakIndices;
    public int[] breakOffsets;
    private float cachedLength;
    public final int[] removedIndices;
    public final int[] vertexOffsets;
    public final bq_2[] styles;
    public final int[] intVertices;
    public final float[] floatVertices;

    public RoadSegment(int[] removedIndices, int[] vertexOffsets, int[] intVertices,
        float[] floatVertices) {
      this.removedIndices = removedIndices;
      this.vertexOffsets = vertexOffsets;
      styles = new bq_2[vertexOffsets.length];
      // Non-empty int vertices are subdivided, which also rewrites the passed removedIndices array
      // in place to match the new vertex numbering. Float vertices are stored as given.
      this.intVertices = intVertices.length > 0 ? subdivideCurve(intVertices, removedIndices) : intVertices;
      this.floatVertices = floatVertices;
    }

    /**
     * Computes the length once from the int vertices, converted to float, or else from the float
     * vertices, and caches it; a zero result is recomputed on each call.
     */
    public final float getLength() {
      if (cachedLength > 0.0f) {
        return cachedLength;
      }
      // Use int vertices if available.
      if (intVertices.length != 0) {
        float[] floatVertices = new float[intVertices.length];
        for (int i = 0; i < intVertices.length; i++) {
          floatVertices[i] = (float) intVertices[i];
        }
        cachedLength = computePolylineLength(floatVertices);
      } else if (floatVertices.length != 0) {
        cachedLength = computePolylineLength(floatVertices);
      }
      return cachedLength;
    }

    /**
     * Sums diff.a() over each consecutive pair of x,y vertices, with diff filled by be_2.c from p1
     * and p0. Fewer than two vertices give 0, since the loop needs j + 3 to be in range.
     */
    private static float computePolylineLength(float[] vertices) {
      float length = 0.0f;
      com.google.android.libraries.geo.mapcore.api.model.be_2 p0 =
          new com.google.android.libraries.geo.mapcore.api.model.be_2();
      com.google.android.libraries.geo.mapcore.api.model.be_2 p1 =
          new com.google.android.libraries.geo.mapcore.api.model.be_2();
      com.google.android.libraries.geo.mapcore.api.model.be_2 diff =
          new com.google.android.libraries.geo.mapcore.api.model.be_2();
      for (int j = 0; j < vertices.length - 2; j += 2) {
        p0.b = vertices[j];
        p0.c = vertices[j + 1];
        p1.b = vertices[j + 2];
        p1.c = vertices[j + 3];
        com.google.android.libraries.geo.mapcore.api.model.be_2.c(p1, p0, diff);
        length += diff.a();
      }
      return length;
    }
  }

  /**
   * Copies the x,y int pairs and inserts evenly spaced points on each edge whose x span after
   * z_2.d is at least 153391689 in magnitude. Example: a span of 400000000 gives 2 increments, at
   * ratios 1/3 and 2/3. An edge is copied without subdivision when its 1-based start vertex number
   * equals the next removed index. removedIndices is then shifted in place to account for the
   * inserted points.
   */
  static int[] subdivideCurve(int[] vertexArray, int[] removedIndices) {
    if (vertexArray.length == 0) return new int[]{};

    int numVertices = vertexArray.length / 2;
    // With no removed indices nextSplit is numVertices, which vertexNum never reaches because the
    // loop stops before the last vertex.
    int nextSplit = removedIndices.length == 0 ? numVertices : removedIndices[0];
    int splitCounter = 0;

    l_2 newVertices = new l_2(vertexArray.length);
    l_2 newSplits = new l_2();

    // Iterate through vertex array.
    for (int i = 0; i < vertexArray.length - 2; i += 2) {
      // Add unconditionally.
      int x1 = vertexArray[i];
      int y1 = vertexArray[i + 1];
      newVertices.a(x1);
      newVertices.a(y1);

      int vertexNum = i / 2 + 1; // 1 based index

      // Segment is split, advance to next split and continue.
      if (vertexNum == nextSplit) {
        splitCounter++;
        nextSplit = splitCounter < removedIndices.length ? removedIndices[splitCounter] : numVertices;
        continue;
      }

      int x2 = vertexArray[i + 2];
      int y2 = vertexArray[i + 3];

      int deltaX = x2;
      deltaX -= x1;
      deltaX = z_2.d(deltaX);

      // Insert intermediate vertices when the x span is large.
      int increments = Math.abs(deltaX) / 153391689;

      if (increments > 0) {
        float step = 1f / (increments + 1);
        for (int increment = 1; increment <= increments; increment++) {
          float ratio = increment * step;
          int newX = z_2.d((int) (deltaX * ratio) + x1);

          // y is interpolated directly, while x goes through z_2.d both for the span and for each
          // new point.
          int newY = (int) (ratio * (y2 - y1)) + y1;

          newVertices.a(newX);
          newVertices.a(newY);

          // Records newVertices.b / 2 after each inserted point, for the index shift below.
          newSplits.a(newVertices.b / 2);
        }
      }
    }
    // Add last vertex
    newVertices.a(vertexArray[vertexArray.length - 2]);
    newVertices.a(vertexArray[vertexArray.length - 1]);

    // Shift removed indices past the inserted vertices
    for (int i = 0; i < newSplits.b; i++) {
      int split = newSplits.a[i];
      for (int j = 0; j < removedIndices.length; j++) {
        if (removedIndices[j] >= split) {
          removedIndices[j]++;
        }
      }
    }

    return newVertices.a();
  }
}
