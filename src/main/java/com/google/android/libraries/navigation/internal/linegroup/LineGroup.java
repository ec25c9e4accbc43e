/*
 * Turns styled polyline segments into batched, textured line geometry for the map renderer.
 * LineGroupBuilder gathers StrokeSpecs through collect or add, and flush splits them into
 * patterned and plain LineGroups. Each LineGroup extrudes its polylines into one or more vertex
 * builders, paints a bitmap atlas with one row per stroke key (or rows spanning a dash period),
 * wraps it in a ref-counted texture and appends one PolylineDraw per non-empty batch to the
 * caller's list. applyZoom later rescales that texture's coordinates as zoom moves past the
 * group's base level.
 */
package com.google.android.libraries.navigation.internal.linegroup;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.geo.mapcore.api.model.Polyline;
import com.google.android.libraries.geo.mapcore.internal.vector.gl.GeometryUtil;
import com.google.android.libraries.geo.mapcore.internal.vector.gl.VertexBuilder;
import com.google.android.libraries.geo.mapcore.renderer.GlCapabilities;
import com.google.android.libraries.geo.mapcore.renderer.GlContext;
import com.google.android.libraries.geo.mapcore.renderer.IndoorKind;
import com.google.android.libraries.geo.mapcore.renderer.OverlayLayer;
import com.google.android.libraries.geo.mapcore.renderer.PlaneKey;
import com.google.android.libraries.geo.mapcore.renderer.Point3;
import com.google.android.libraries.geo.mapcore.renderer.Renderable2;
import com.google.android.libraries.geo.mapcore.renderer.RefCountedTexture;
import com.google.android.libraries.geo.mapcore.renderer.StateBlock;
import com.google.android.libraries.geo.mapcore.renderer.TintedRenderer;
import com.google.android.libraries.geo.mapcore.renderer.Texture2D;
import com.google.android.libraries.geo.mapcore.renderer.TransportKind;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.listeners.ListenerType;
import com.google.android.libraries.navigation.internal.listeners.NoOpListener;
import com.google.android.libraries.navigation.internal.util.LoginInfo;
import com.google.android.libraries.navigation.internal.indoorcache.IndoorTileDrawTask;
import com.google.android.libraries.navigation.internal.styling.StyleResolver;
import com.google.android.libraries.navigation.internal.spatialindex.LabelRule;
import com.google.android.libraries.navigation.internal.features.LayerIterable;
import com.google.android.libraries.navigation.internal.spatialindex.PolylineSegment;
import com.google.android.libraries.navigation.internal.spatialindex.RenderContext;
import com.google.android.libraries.navigation.internal.spatialindex.StyleLayer;
import com.google.android.libraries.navigation.internal.spatialindex.StyleSpec;
import com.google.android.libraries.navigation.internal.spatialindex.TileSpec;
import com.google.android.libraries.navigation.internal.drawing.PolylineDraw;
import com.google.android.libraries.navigation.internal.se.Matrix3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class LineGroup implements HawaiiYawHandler {
  private static final Logger2 logger =
      Logger2.create("com/google/android/libraries/navigation/internal/rb/g");
  private RefCountedTexture lineTexture;

  /**
   * One styled set of polylines, with the key that picks its atlas row and its full drawn width in
   * style units.
   */
  public static final class StrokeSpec {

    public final Polyline[] polylines;
    public final StrokeKey key;
    public final Point3 style;
    public final float width;

    public StrokeSpec(PolylineSegment polylineSegment, StyleSpec styleSpec, Point3 style) {
      this(polylineSegment, styleSpec, style, StrokeType.LINE_STROKE);
    }

    /**
     * Despite the name, returns the full width: the largest |offset| + width/2 over all rules,
     * doubled. Rules (offset 2, width 4) and (offset 0, width 6) give max(4, 3) = 4, so the result
     * is 8. An empty rule array gives 0.
     */
    private static float maxHalfWidth(LabelRule[] labelRuleArr) {
      float maxHalfWidth = 0.0f;
      for (LabelRule labelRule : labelRuleArr) {
        float width = Math.abs(labelRule.offset) + (labelRule.width / 2.0f);
        if (width > maxHalfWidth) {
          maxHalfWidth = width;
        }
      }
      return maxHalfWidth * 2.0f;
    }

    public StrokeSpec(
        PolylineSegment polylineSegment, StyleSpec styleSpec, Point3 style, StrokeType type) {
      this.polylines = polylineSegment.points;
      this.key = StrokeKey.create(styleSpec, type);
      this.style = style;
      this.width = maxHalfWidth(this.key.getSegments());
    }

    /**
     * Rough memory estimate: 208 base bytes, plus each polyline's own size, plus 24 per rule. Two
     * 100-byte polylines with three rules give 208 + 200 + 72 = 480.
     */
    public final int estimateBytes() {
      int byteSize = 208;
      for (Polyline polyline : this.polylines) {
        byteSize += polyline.getByteSize();
      }
      return byteSize + (this.key.getSegments().length * 24);
    }
  }

  /**
   * Identity of an atlas row: the slot map is a HashMap keyed on it, so its equals and hashCode
   * decide which strokes share a row.
   */
  abstract static class StrokeKey {
    abstract StyleSpec getStyle();

    abstract StrokeType getType();

    public static StrokeKey create(StyleSpec styleSpec, StrokeType type) {
      return new AutoStrokeKey(styleSpec, type);
    }

    /**
     * AREA_STROKE and VOLUME_STROKE pick their own rule arrays; LINE_STROKE falls through to
     * lineRules.
     */
    public final LabelRule[] getSegments() {
      if (getType() == StrokeType.AREA_STROKE) {
        return getStyle().areaRules;
      }
      if (getType() == StrokeType.VOLUME_STROKE) {
        return getStyle().volumeRules;
      }
      return getStyle().lineRules;
    }

    /** Least common multiple of the dash pattern lengths; odd-length patterns count twice. */
    public final int getPatternPeriod() {
      // Example: patterns {4,4} (sum 8, even) and {6} (sum 6, odd, doubled to 12) give lcm(8, 12)
      // = 24. A rule with a null or empty pattern counts as 1, so a key with only solid rules has
      // period 1 and is treated as plain.
      LabelRule[] segments = getSegments();
      if (segments.length == 0) {
        return 1;
      }
      int[] periods = new int[segments.length];
      for (int i = 0; i < segments.length; i++) {
        int[] pattern = segments[i].pattern;
        if (pattern == null || pattern.length == 0) {
          periods[i] = 1;
        } else {
          int sum = 0;
          for (int step : pattern) {
            sum += step;
          }
          periods[i] = segments[i].pattern.length % 2 == 1 ? sum * 2 : sum;
        }
      }
      int period = periods[0];
      for (int j = 1; j < periods.length; j++) {
        period = LoginInfo.lcm(period, periods[j]);
      }
      return period;
    }
  }

  /**
   * Atlas width in pixels.
   */
  private final int paddedSize;
  /**
   * Ratio of atlas width to the scaled stroke width; stroke offsets and widths are multiplied by
   * it when painted.
   */
  private final float sizeRatio;
  /**
   * Atlas height in rows, always a power of two.
   */
  private final int slotCount;
  /**
   * One state block per vertex builder that received vertices.
   */
  public final ArrayList<StateBlock> batches = new ArrayList<>(2);
  /**
   * True when the group's first stroke is dashed; the texture v coordinate then runs along the
   * line instead of selecting a row.
   */
  private final boolean multiSlot;
  private final List<StrokeSpec> strokes;
  /**
   * Static and shared by every group; it scales widths both here and in exceedsScale.
   */
  public static float zoomScale = 1.0f;

  /**
   * True when the scaled width is more than one unit.
   */
  static boolean exceedsScale(float width) {
    return width * zoomScale > 1.0f;
  }

  @Override // com.google.android.libraries.navigation.internal.linegroup.HawaiiYawHandler
  public final int getVertexCount() {
    int vertexCount = 0;
    for (StateBlock stateBlock : this.batches) {
      vertexCount += stateBlock.vertexCount;
    }
    return vertexCount;
  }

  /**
   * Fixed 608 bytes plus each stroke's estimate.
   */
  @Override // com.google.android.libraries.navigation.internal.linegroup.HawaiiYawHandler
  public final int getByteSize() {
    int byteSize = 608;
    for (StrokeSpec strokeSpec : this.strokes) {
      byteSize += strokeSpec.estimateBytes();
    }
    return byteSize;
  }

  private LineGroup(
      GeometryUtil geometryUtil,
      RenderContext context,
      RenderConfig config,
      List<StrokeSpec> strokeSpecs,
      PlaneKey planeKey,
      IndoorTileDrawTask indoorShadowTask,
      OverlayLayer overlay,
      Point3 anchor,
      List<Renderable2> renderables) {
    TileSpec tileSpec = context.tileSpec;
    this.strokes = strokeSpecs;
    float maxWidth = 1.0f;
    // Only the first stroke's period decides the mode; flush keeps patterned strokes of one style
    // together.
    int patternPeriod = strokeSpecs.get(0).key.getPatternPeriod();
    boolean patterned = patternPeriod > 1;
    this.multiSlot = patterned;
    HashMap<StrokeKey, Integer> slotMap = new HashMap<>();
    if (patterned) {
      // The row count is twice the number of 16-unit blocks in the period. A period of 48 gives 3
      // blocks, 6 rows and an 8-row atlas. A period under 16 gives 0 rows, which still rounds to
      // one row.
      int periodBlocks = patternPeriod / 16;
      float max = Math.max(1.0f, strokeSpecs.get(0).width);
      int rows = 0 + (periodBlocks * 2);
      slotMap.put(strokeSpecs.get(0).key, 0);
      patternPeriod = rows;
      maxWidth = max;
    } else {
      // Each distinct key gets the next row index in first-seen order. maxWidth starts at 1, so
      // the width used is never below one.
      for (StrokeSpec strokeSpec : strokeSpecs) {
        maxWidth = Math.max(maxWidth, strokeSpec.width);
        if (!slotMap.containsKey(strokeSpec.key)) {
          slotMap.put(strokeSpec.key, slotMap.size());
        }
      }
      patternPeriod = slotMap.size();
    }
    // Round the number of texture rows up to a power of two.
    int shift = 0;
    while ((1 << shift) < patternPeriod) {
      shift++;
    }
    // Five distinct keys give shift 3 and 8 rows; zero or one key gives a single row.
    this.slotCount = 1 << shift;
    float ceilWidth = (float) Math.ceil(maxWidth * zoomScale);
    // The atlas is 4/3 of the ceiled scaled width; with maxWidth 5 and zoomScale 1 that is 6.67
    // before rounding.
    float scaledWidth = 1.3333334f * ceilWidth;
    this.paddedSize = LoginInfo.roundUp((int) scaledWidth, 8);
    this.sizeRatio = ((float) this.paddedSize) / scaledWidth;
    // Zooms below 4 are clamped to 4. A ceiled width of 5 at zoom 10 gives 5 * 1024 * 0.5 = 2560.
    float extrudeWidth = ceilWidth * (1 << Math.max(context.getZoom(), 4)) * 0.5f;
    int maxVertices = 0;
    // Total capacity over all polylines; every builder is requested with this full capacity.
    for (StrokeSpec strokeSpec : this.strokes) {
      for (Polyline polyline : strokeSpec.polylines) {
        maxVertices += GeometryUtil.getMaxVerticesForExtrudedPolyline(polyline);
      }
    }
    ArrayList<VertexBuilder> builders = new ArrayList<>(2);
    // Flag word: 2 at zoom 6 or below, otherwise 1, combined with 16 and 64. Zoom 5 gives 82 and
    // zoom 12 gives 81.
    int zoom = (context.getZoom() <= 6 ? 2 : 1) | 16 | 64;
    VertexBuilder builder = geometryUtil.getBuilder("line_group", zoom, true, 0, maxVertices);
    builders.add(builder);
    int builderVertices = 0;
    for (int strokeIndex = 0; strokeIndex < this.strokes.size(); strokeIndex++) {
      StrokeSpec strokeSpec = this.strokes.get(strokeIndex);
      for (int polylineIndex = 0; polylineIndex < strokeSpec.polylines.length; polylineIndex++) {
        Polyline polyline = strokeSpec.polylines[polylineIndex];
        // Points hold x,y pairs, so an array of 10 entries is 5 points and 4 segments, estimated
        // at 20 vertices.
        int length = ((polyline.points.length / 2) - 1) * 5;
        // Start a new builder once the vertex count would reach 65536.
        if (length + builderVertices >= 65536) {
          // A polyline is never split across builders; the new builder's count starts from zero
          // before this polyline is added.
          builder = geometryUtil.getBuilder("line_group", zoom, true, 0, maxVertices);
          builders.add(builder);
          builderVertices = 0;
        }
        builderVertices += length;
        // Only strokes whose key has a row get geometry.
        Integer slot = slotMap.get(strokeSpec.key);
        if (slot != null) {
          addPolyline(builder, context, polyline, slot.intValue(), extrudeWidth, geometryUtil);
        }
      }
    }
    // State blocks and draws are made from the builders before finish is called on them.
    createRenderables(builders, slotMap, planeKey, tileSpec, config, indoorShadowTask, overlay, anchor, renderables);
    for (VertexBuilder vertexBuilder : builders) {
      vertexBuilder.finish();
    }
  }

  private final void createRenderables(
      ArrayList<VertexBuilder> builders,
      HashMap<StrokeKey, Integer> slotMap,
      PlaneKey plane,
      TileSpec tileSpec,
      RenderConfig config,
      IndoorTileDrawTask indoorTask,
      OverlayLayer overlay,
      Point3 style,
      List<Renderable2> out) {
    // Empty builders get no batch. If every builder is empty, no atlas or texture is made, and
    // lineTexture stays null, so applyZoom changes nothing.
    int activeVertexCount = 0;
    for (VertexBuilder builder : builders) {
      if (builder.vertexCount > 0) {
        activeVertexCount += builder.vertexCount;
        StateBlock stateBlock = builder.newStateBlock(4);
        stateBlock.setEnabled(true);
        this.batches.add(stateBlock);
      }
    }
    if (activeVertexCount == 0) {
      return;
    }
    Bitmap atlas = createAtlas(slotMap, this.paddedSize, this.slotCount, this.sizeRatio);
    // Transit and indoor-line planes are drawn without depth; every other plane keeps it.
    boolean maintainDepth = (plane == TransportKind.TRANSIT || plane == IndoorKind.INDOOR_LINES) ? false : true;
    // A single texture is shared by every draw of this group.
    RefCountedTexture refCountedTexture = new RefCountedTexture("line_group", new Texture2D(atlas, true), GlContext.Filter.LINE_ATLAS, GlContext.Wrap.LINE_ATLAS);
    this.lineTexture = refCountedTexture;
    for (StateBlock stateBlock : this.batches) {
      PolylineDraw polylineDraw = new PolylineDraw(plane, tileSpec, config.tileLayer, style, maintainDepth);
      String.valueOf(tileSpec);
      int offset = stateBlock.offset;
      polylineDraw.setState(stateBlock);
      polylineDraw.setTexture(0, refCountedTexture);
      polylineDraw.setEnabled(false);
      // Without an indoor task the blend treats source colour as premultiplied. With one, it uses
      // ordinary alpha blending, registers for the task's depth pass, takes its priority and adds
      // the overlay as an alpha listener. That cast requires the overlay to be a TintedRenderer.
      if (indoorTask == null) {
        // GL_ONE, GL_ONE_MINUS_SRC_ALPHA
        polylineDraw.setBlend(1, 771);
      } else {
        // GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
        polylineDraw.setBlend(770, 771);
        indoorTask.addDepthDraw(polylineDraw);
        polylineDraw.setPriority(indoorTask.priority);
        indoorTask.addAlphaListener((TintedRenderer) overlay);
      }
      polylineDraw.setOverlay(overlay);
      out.add(polylineDraw);
    }
  }

  /**
   * Paints every key into the atlas, using its row index as the starting y. Rules are centred on
   * the bitmap's horizontal middle.
   */
  private static void drawSlots(HashMap<StrokeKey, Integer> slotMap, Bitmap bitmap, float sizeRatio) {
    Canvas canvas = new Canvas(bitmap);
    Paint paint = new Paint();
    paint.setStrokeWidth(1.0f);
    paint.setAntiAlias(true);
    float width = bitmap.getWidth() * 0.5f;
    for (Map.Entry<StrokeKey, Integer> entry : slotMap.entrySet()) {
      drawStrokes(entry.getKey().getSegments(), canvas, paint, width, entry.getValue().intValue(), sizeRatio, entry.getKey().getPatternPeriod());
    }
  }

  private static void drawStrokes(
      LabelRule[] segments,
      Canvas canvas,
      Paint paint,
      float xCenter,
      float height,
      float strokeScale,
      int patternPeriod) {
    // Chosen so that one full period spans the bitmap height. An 8-row atlas with period 48 gives
    // 8 / 48 * 16 = 2.67 pixels per 16 units, and 48 units then cover 8 pixels.
    float pixelsPerPatternUnit = (float) canvas.getHeight() / patternPeriod * 16.0f;
    for (LabelRule labelRule : segments) {
      drawSegment(canvas, paint, xCenter, height, strokeScale, patternPeriod, pixelsPerPatternUnit, labelRule.offset, labelRule.width, labelRule.color, labelRule.pattern);
    }
  }

  private static void drawSegment(
      Canvas canvas,
      Paint paint,
      float xCenter,
      float startY,
      float strokeScale,
      int patternPeriod,
      float bitmapPixelsPerPatternUnit,
      float segmentOffset,
      float segmentWidth,
      int color,
      int[] pattern) {
    // A positive offset shifts the stroke left. With centre 4, offset 1 and ratio 1.2, the centre
    // is 2.8; width 2 gives a half width of 1.2.
    float centerX = xCenter - (segmentOffset * strokeScale);
    float halfWidth = (segmentWidth * strokeScale) * 0.5f;
    paint.setColor(color);
    if (pattern != null && pattern.length != 0) {
      int covered = 0;
      boolean drawing = true;
      // Repeats dashes and gaps until their summed steps reach the period. Pattern {6} with period
      // 12 draws 6 units, then leaves a 6-unit gap on the second pass, and stops.
      while (covered < patternPeriod) {
        // Odd-length patterns are laid out twice so dashes and gaps keep alternating.
        for (int pass = 0; pass <= (pattern.length % 2); pass++) {
          for (int step : pattern) {
            float endY = startY + ((step / 16.0f) * bitmapPixelsPerPatternUnit);
            if (drawing) {
              canvas.drawRect(centerX - halfWidth, startY, centerX + halfWidth, endY, paint);
            }
            drawing = !drawing;
            covered += step;
            startY = endY;
          }
        }
      }
      return;
    }
    // In a plain atlas each rule becomes a horizontal line through the middle of its own row.
    if (patternPeriod == 1) {
      float lineY = startY + 0.5f;
      canvas.drawLine(centerX - halfWidth, lineY, centerX + halfWidth, lineY, paint);
      return;
    }
    // A solid rule inside a dashed group covers the full atlas height, so it shows along the whole
    // line.
    canvas.drawRect(centerX - halfWidth, 0.0f, centerX + halfWidth, canvas.getHeight(), paint);
  }

  /**
   * Example: zoom 13 over key 12 gives max 1 and steps 2. Then scaleY = 2.5, offsetY = -0.75,
   * scaleX = 2^0.75 ≈ 1.68 and offsetX ≈ -0.34, each scale centred on the texture midpoint. A zoom
   * at or below key gives unit scales.
   */
  public final void applyZoom(Matrix3 xform, int key, float zoom) {
    float max = Math.max(0.0f, zoom - key);
    int steps = Math.round(max / 0.5f);
    xform.setIdentity();
    float scaleY = (steps / 1.3333334f) + 1.0f;
    float offsetY = (1.0f - scaleY) * 0.5f;
    float scaleX = (float) Math.pow(2.0d, max / 1.3333334f);
    float offsetX = (1.0f - scaleX) * 0.5f;
    RefCountedTexture refCountedTexture = this.lineTexture;
    if (refCountedTexture != null) {
      xform.setElement(0, 0, scaleX);
      xform.setElement(2, 0, offsetX);
      // Plain groups keep v unscaled so each stroke stays on its own row.
      if (this.multiSlot) {
        xform.setElement(1, 1, scaleY);
        xform.setElement(2, 1, offsetY);
      } else {
        xform.setElement(1, 1, 1.0f);
        xform.setElement(2, 1, 0.0f);
      }
      refCountedTexture.setMatrix(xform);
    }
  }

  private final void addPolyline(
      VertexBuilder builder,
      RenderContext dcxt,
      Polyline polyline,
      int slotIndex,
      float width,
      GeometryUtil geoUtil) {
    // Polylines with fewer than two points add nothing.
    if ((polyline.points.length / 2) < 2) {
      return;
    }
    IntPoint3 origin = new IntPoint3(0, 0);
    float patternScale = 0.0f;
    float slotV;
    List<StrokeSpec> list;
    if (this.multiSlot && (list = this.strokes) != null) {
      // Scales distance along the line into pattern texture space, using the first stroke's period
      // and the zoom (clamped to at least 4).
      patternScale = 2048.0f / list.get(0).key.getPatternPeriod() / (256 << Math.max(dcxt.getZoom(), 4));
      slotV = 0.0f;
    } else {
      // Texture coordinate at the middle of this stroke's row.
      slotV = (slotIndex + 0.5f) / this.slotCount;
    }
    // Both modes use the same extrusion call; multiSlot tells it whether v is the pattern
    // coordinate or a fixed row.
    geoUtil.addExtrudedPolyline(polyline, width, origin, patternScale, slotV, this.multiSlot, builder);
  }

  private static Bitmap createAtlas(HashMap<StrokeKey, Integer> slotMap, int paddedSize, int slotCount, float sizeRatio) {
    // Starts fully transparent, so any part of a row left unpainted draws nothing.
    Bitmap bitmap = Bitmap.createBitmap(paddedSize, slotCount, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(0);
    drawSlots(slotMap, bitmap, sizeRatio);
    return bitmap;
  }

  /**
   * Collects strokes across calls; flush turns them into LineGroups and empties the list.
   */
  public static final class LineGroupBuilder {
    private final RenderConfig config;
    private final GeometryUtil geometryUtil;
    private final ArrayList<StrokeSpec> pending = new ArrayList<>();
    private final RenderContext source;

    public LineGroupBuilder(RenderContext source, RenderConfig config, GeometryUtil geometryUtil) {
      this.source = source;
      this.config = config;
      this.geometryUtil = geometryUtil;
    }

    /**
     * Stops without advancing at the first layer that is not type 8 or that ends the run, so the
     * caller can resume from it. Layers that cannot render are skipped.
     */
    public final void collect(LayerIterable.LayerCursor cursor, StyleResolver resolver) {
      while (cursor.hasNext()) {
        StyleLayer layer = cursor.current();
        ListenerType listenerType = NoOpListener.INSTANCE;
        StyleSpec styleSpec = resolver.resolve(layer, listenerType);
        if (layer.getType() != 8 || PolylineSegment.endsRun(layer, styleSpec)) {
          break;
        }
        if (!PolylineSegment.canRender(layer, styleSpec)) {
          cursor.next();
          continue;
        }
        PolylineSegment polylineSegment = (PolylineSegment) layer;
        this.pending.add(new StrokeSpec(polylineSegment, styleSpec, PolylineDraw.anchorOf(polylineSegment, resolver.resolve(polylineSegment, listenerType))));
        cursor.next();
      }
    }

    public final void add(PolylineSegment segment, StyleSpec spec, StrokeType type) {
      this.pending.add(new StrokeSpec(segment, spec, PolylineDraw.anchorOf(segment, spec), type));
    }

    public final void flush(
        PlaneKey plane,
        IndoorTileDrawTask indoorShadowTask,
        OverlayLayer overlay,
        List<Renderable2> out,
        List<LineGroup> buckets) {
      if (this.pending.isEmpty()) {
        return;
      }
      int maxTextureSize = GlCapabilities.get().maxTextureSize;
      // The largest power of two not above the GPU texture size, or 256 when none is reported.
      // 4096 stays 4096 and 3000 becomes 2048.
      int maxSlots = maxTextureSize > 1 ? Integer.highestOneBit(maxTextureSize) : 256;
      ArrayList<StrokeSpec> specs = this.pending;
      int size = specs.size();
      List<StrokeSpec> patterned = new ArrayList<>();
      List<StrokeSpec> plain = new ArrayList<>();
      HashSet<StrokeKey> keys = new HashSet<>();
      StyleSpec lastStyle = null;
      for (int index = 0; index < size; index++) {
        StrokeSpec strokeSpec = specs.get(index);
        StrokeType type = strokeSpec.key.getType();
        StyleSpec style = strokeSpec.key.getStyle();
        // Line strokes are always kept; area and volume strokes need their rules both renderable
        // and active.
        if (type == StrokeType.LINE_STROKE || (StrokeRules.isRenderable(style, type) && StrokeRules.isActive(style, type))) {
          if (strokeSpec.key.getPatternPeriod() > 1) {
            // A change of style closes the current patterned group. lastStyle is kept across plain
            // strokes in between.
            if (lastStyle != null && !style.equals(lastStyle)) {
              buckets.add(new LineGroup(this.geometryUtil, this.source, this.config, patterned, plane, indoorShadowTask, overlay, patterned.get(0).style, out));
              patterned = new ArrayList<>();
            }
            patterned.add(strokeSpec);
            lastStyle = style;
          } else {
            // Each key takes an atlas row, so a plain group is closed once its distinct keys reach
            // the limit. Its power-of-two height then never exceeds maxSlots.
            if (keys.size() >= maxSlots) {
              buckets.add(new LineGroup(this.geometryUtil, this.source, this.config, plain, plane, indoorShadowTask, overlay, plain.get(0).style, out));
              plain = new ArrayList<>();
              keys.clear();
            }
            plain.add(strokeSpec);
            keys.add(strokeSpec.key);
          }
        }
      }
      // Leftover plain strokes are emitted before leftover patterned ones; each LineGroup adds its
      // draws to out while it is built.
      if (!plain.isEmpty()) {
        buckets.add(new LineGroup(this.geometryUtil, this.source, this.config, plain, plane, indoorShadowTask, overlay, plain.get(0).style, out));
      }
      if (!patterned.isEmpty()) {
        buckets.add(new LineGroup(this.geometryUtil, this.source, this.config, patterned, plane, indoorShadowTask, overlay, patterned.get(0).style, out));
      }
      this.pending.clear();
    }

    public final boolean hasPending() {
      return !this.pending.isEmpty();
    }
  }

  /**
   * Selects which rule array of a StyleSpec a stroke draws.
   */
  public enum StrokeType {
    LINE_STROKE,
    AREA_STROKE,
    VOLUME_STROKE
  }
}
