/*
 * Places a label along a feature's outline on screen and draws its glyphs bent to follow that
 * path. The factory resolves styles, picks plain text or prebuilt atlas label data, and calls
 * init. After that, updateLabel measures the text once and computes screen bounds, createGlyphs
 * builds the atlas entry, and drawLabel lays glyphs along the clipped path and submits them.
 * Update and draw both go through placeLabel, which projects the outline, picks the span the text
 * covers and rejects spans with sharp turns. Text size, length and the atlas entry are shared
 * across threads under the inherited lock, and drawLabel draws nothing until createGlyphs has
 * built a label after the latest measure.
 */
package com.google.android.libraries.navigation.internal.labels;

import android.text.TextUtils;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint3;
import com.google.android.libraries.geo.mapcore.api.model.Polyline;
import com.google.android.libraries.geo.mapcore.api.model.Vec2;
import com.google.android.libraries.geo.mapcore.renderer.AtlasEntry;
import com.google.android.libraries.geo.mapcore.renderer.AtlasEntryList;
import com.google.android.libraries.geo.mapcore.renderer.LabelLayer;
import com.google.android.libraries.geo.mapcore.renderer.PlaneKey;
import com.google.android.libraries.geo.mapcore.renderer.ScreenBounds;
import com.google.android.libraries.geo.mapcore.renderer.VertexData;
import com.google.android.libraries.navigation.internal.bounds.LabelBounds;
import com.google.android.libraries.navigation.internal.cache.CacheType;
import com.google.android.libraries.navigation.internal.hh.MemoryManager;
import com.google.android.libraries.navigation.internal.camera2.MapProjection;
import com.google.android.libraries.navigation.internal.camera2.MapState;
import com.google.android.libraries.navigation.internal.camera.Viewport;
import com.google.android.libraries.navigation.internal.config.RenderSettings;
import com.google.android.libraries.navigation.internal.diagnostics.Diagnostics;
import com.google.android.libraries.navigation.internal.glyphs.GlyphFactory;
import com.google.android.libraries.navigation.internal.labeldata.LabelData;
import com.google.android.libraries.navigation.internal.labeldata.StyleResolver;
import com.google.android.libraries.navigation.internal.options.LabelIndex;
import com.google.android.libraries.navigation.internal.options.LabelOptions;
import com.google.android.libraries.navigation.internal.options.ScaleUtils;
import com.google.android.libraries.navigation.internal.polyline.ScreenPolyline;
import com.google.android.libraries.navigation.internal.legend.AnchorOptions;
import com.google.android.libraries.navigation.internal.legend.Annotation2;
import com.google.android.libraries.navigation.internal.legend.LocationInfo2;
import com.google.android.libraries.navigation.internal.spatialindex.StrokeStyle;
import com.google.android.libraries.navigation.internal.spatialindex.StyleSpec;
import com.google.android.libraries.navigation.internal.visibility.Visibility;
import com.google.android.libraries.navigation.internal.visibility.VisibilityResult;

import java.util.Iterator;

class LineLabelRenderer extends LabelRenderer {
   private static final com.google.android.libraries.navigation.internal.aao.g_2 LOGGER = com.google.android.libraries.navigation.internal.aao.g_2.a("com/google/android/libraries/navigation/internal/qo/ar");
   private static final double SIXTY_DEGREES_RAD = Math.toRadians(60.0d);
   /**
    * Threshold for hasSharpTurn: two kept segments whose direction cosine falls below this (0.5)
    * meet at more than 60 degrees.
    */
   private static final double COS_SIXTY_DEGREES = Math.cos(SIXTY_DEGREES_RAD);
   private LabelData labelData;
   private Polyline outline;
   private GlyphFactory glyphFactory;
   private GlyphLayout labelPath;
   private AtlasEntry label;
   /**
    * Per-glyph vertical offsets, either from the glyph factory or a two-entry array {0,
    * blockHeight} for atlas labels.
    */
   private float[] labelOffsets;
   private int labelIndex;
   /**
    * Guarded by the lock together with textSize and label, because measure writes them while other
    * methods read them.
    */
   private float textLength;
   private float textSize;
   private float startOffset;
   private float scale;
   private int anchorMode = AnchorMode.MODE_CENTER;
   private String text = "";
   /**
    * Screen bounds seen at the last updateBounds and drawLabel respectively; when the viewport is
    * still stable against them, placement is skipped and only the existing layout is shifted.
    */
   private ScreenBounds previousBounds = null;
   private ScreenBounds lastBounds = null;
   /**
    * Volatile because getRotation can read it without taking the lock that drawLabel holds while
    * writing it.
    */
   private volatile float currentRotation = 0.0f;
   /**
    * Whether the screen path was reversed on the last placement; it feeds the hysteresis test in
    * drawLabel.
    */
   private boolean flipped;
   private boolean isCurved;
   private boolean measured;
   private final IntPoint3 anchorPoint = new IntPoint3();
   /**
    * Filled by placeLabel with the outline index at the centre of the placed text, and handed out
    * by checkVisibility for curved labels.
    */
   private final IntPoint3 tempPoint = new IntPoint3();
   private final LabelBounds bounds = new LabelBounds();

   /**
    * Returns how far along the screen path the anchor lies. With no camera tilt it simply uses
    * half the path length. Otherwise it sums the segments before index i, then adds the screen
    * distance from point i to the projected anchor. Example: segments of 10 and 20 px, i = 2 and
    * the anchor 5 px past point 2 give 35. A failed projection logs a warning and returns 0, so
    * the text is centred on the path start.
    */
   private static float computeLengthToAnchor(LabelContext labelContext, ScreenPolyline polyline, IntPoint3 intPoint3, int i, MapState mapState) {
      if (!(mapState.getCamera().tilt > 0.0f)) {
         return polyline.getLength() * 0.5f;
      }
      float f = 0.0f;
      for (int i2 = 0; i2 < i; i2++) {
         f += polyline.segmentLength(i2);
      }
      Vec2 vec2 = labelContext.anchor;
      polyline.pointAt(i, vec2);
      float[] fArr = labelContext.screenPoint;
      if (MapProjection.projectWrapped(mapState, intPoint3, fArr)) {
         return f + (float) Math.hypot(fArr[0] - vec2.x, fArr[1] - vec2.y);
      }
      Diagnostics.warning("computeLengthToAnchor (%d %d %d) had no valid screen proj.", Integer.valueOf(intPoint3.x), Integer.valueOf(intPoint3.y), Integer.valueOf(intPoint3.z));
      return 0.0f;
   }

   /**
    * Computes the label's screen rectangle for collision tests. When the viewport is stable, the
    * old rectangle is only recentred using the negated anchor. Otherwise the label is placed
    * again. A two-point path gives a box centred on its midpoint. For longer paths the centre is
    * the chord midpoint shifted by half of the middle point's distance off the chord. Example:
    * first (0,0), last (100,0), middle (50,10): chord 100, centre (50,5), half-length 50,
    * half-height (10 + textSize) / 2. Returns false only when placement fails.
    */
   private final boolean updateBounds(LabelContext labelContext, MapState mapState, boolean z) {
      float textSize;
      float textLength;
      float computeScaleFactor = computeScaleFactor(mapState, this.outline, labelContext.worldPoint);
      Viewport viewport = mapState.getViewport();
      if (viewport.isStable(this.previousBounds, labelContext.anchor)) {
         LabelBounds labelBounds = this.bounds;
         Vec2 vec2 = labelContext.anchor;
         labelBounds.setCenter(Vec2.negate(vec2, vec2));
      } else {
         this.lock.acquireUninterruptibly();
         try {
            textLength = this.textLength * computeScaleFactor;
            textSize = this.textSize;
         } catch (Throwable th) {
            this.lock.release();
            throw th;
         }
         textSize *= computeScaleFactor;
         this.lock.release();
         ScreenPolyline polyline = labelContext.path;
         if (!placeLabel(labelContext, mapState, this.scale, textLength, textSize, polyline)) {
            return false;
         }
         int i = polyline.pointCount;
         Vec2 vec22 = labelContext.anchor;
         if (i == 2) {
            polyline.pointAtFraction(0.5f, vec22);
            // For a straight segment the half-extents come from half the path length and half the
            // scaled text size.
            textLength = polyline.getLength() * 0.5f;
            textSize *= 0.5f;
         } else {
            Vec2 vec23 = labelContext.first;
            Vec2 vec24 = labelContext.last;
            Vec2 vec25 = labelContext.middle;
            polyline.pointAt(0, vec23);
            polyline.pointAt(i - 1, vec24);
            polyline.pointAt(i / 2, vec25);
            Vec2.lerp(vec23, vec24, 0.5f, vec22);
            Vec2.subtract(vec24, vec23, vec24);
            float length = vec24.length();
            Vec2.subtract(vec25, vec23, vec25);
            // Projects the middle point onto the chord; subtracting it next leaves only the
            // perpendicular deviation, which widens the box for curved paths.
            Vec2.scale(vec24, vec25.dot(vec24) / (length * length), vec24);
            Vec2.subtract(vec25, vec24, vec25);
            vec22.addInPlace(Vec2.scale(vec25, 0.5f, vec25));
            textLength = length * 0.5f;
            textSize = (vec25.length() + textSize) * 0.5f;
         }
         this.bounds.setRect(vec22.x, vec22.y, polyline.overallBearing(), textLength, textSize);
      }
      // Remembered so the next call can detect a stable viewport and skip placement.
      this.previousBounds = viewport.screen.bounds;
      if (z) {
         recordBounds(this.bounds);
      }
      return true;
   }

   /**
    * Clears all per-label state so the pooled renderer can be reused. It releases the atlas entry
    * back to its owner, and resets text size and length to a fixed constant until measure runs
    * again.
    */
   @Override
   protected final void reset() {
      this.text = "";
      this.outline = null;
      this.measured = false;
      this.textLength = -5.5903872E8f;
      this.glyphFactory = null;
      this.textSize = -5.5903872E8f;
      if (this.label != null) {
         this.label.release();
         this.label = null;
      }
      this.labelPath = null;
      this.labelOffsets = null;
      this.flipped = false;
      this.lastBounds = null;
      this.previousBounds = null;
      this.currentRotation = 0.0f;
      this.isCurved = false;
      super.reset();
   }

   /**
    * Builds the atlas entry at most once per measurement, under the lock. Text labels get an entry
    * and glyph offsets from the glyph factory at the measured size. Otherwise the first entry of
    * the label data's atlas is used with offsets {0, blockHeight}. measure releases the entry, so
    * a call after it rebuilds at the new size.
    */
   @Override
   public final void createGlyphs() {
      this.lock.acquireUninterruptibly();
      try {
         if (this.label == null) {
            if (!this.text.isEmpty()) {
               this.label = this.glyphFactory.createAtlasEntry(this.text, this.style, this.textSize);
               this.labelOffsets = this.glyphFactory.createOffsets(this.text, this.style, this.textSize);
            } else if (this.labelData != null) {
               AtlasEntryList atlas = this.labelData.getAtlas();
               if (atlas != null) {
                  this.label = atlas.get(0);
                  if (this.label != null) {
                     this.labelOffsets = new float[]{0.0f, this.label.blockHeight};
                  }
               }
            }
         }
      } finally {
         this.lock.release();
      }
   }

   /**
    * Samples the outline's middle point; coords hold x,y pairs, so length / 4 is half the point
    * count (10 coords give point 2). The projection scale there is capped at 1, so labels shrink
    * with distance but never grow.
    */
   private static float computeScaleFactor(MapState mapState, Polyline polyline, IntPoint3 intPoint3) {
      polyline.getPoint((polyline.coords.length / 2) / 2, intPoint3);
      return Math.min(1.0f, MapProjection.scaleRatioAt(mapState, intPoint3));
   }

   /**
    * Straight labels use the base test. Curved labels report the outline index recorded at the
    * text centre and test their own rectangle against the visibility region.
    */
   @Override
   public final int checkVisibility(Visibility visibility, boolean z, IntPoint3 intPoint3) {
      if (!this.isCurved) {
         return super.checkVisibility(visibility, z, intPoint3);
      }
      intPoint3.set(this.tempPoint);
      return visibility.intersects(this.bounds) ? VisibilityResult.Status.VISIBLE : VisibilityResult.Status.HIDDEN;
   }

   /**
    * Must follow the base setup call, which it makes first. It stores the placement inputs:
    * perpendicular offset, anchor mode, start offset, anchor point and index, plus the text or
    * atlas data source.
    */
   final void init(Feature feature, int i, String str, StyleSpec styleSpec, float f, int i2, float f2, IntPoint3 intPoint3, int i3, PlaneKey planeKey, LabelOptions labelOptions, GlyphFactory glyphFactory, LabelData labelData, boolean z) {
      super.setup(feature, i, styleSpec, planeKey, labelOptions);
      this.outline = com.google.android.libraries.navigation.internal.aak.av_2.a(feature.getRenderStyle().getOutline());
      this.scale = f;
      this.anchorMode = i2;
      this.text = com.google.android.libraries.navigation.internal.aak.at_2.c(str);
      this.startOffset = f2;
      this.labelIndex = i3;
      this.anchorPoint.set(intPoint3);
      this.glyphFactory = glyphFactory;
      this.labelData = labelData;
      this.isCurved = z;
   }

   /**
    * Emits one textured quad per glyph, sized by the glyph's cell times the atlas scale and the
    * distance factor f. Nothing is drawn when f is not positive or the layer cannot supply a
    * vertex buffer for that many glyphs.
    */
   private final void drawGlyphs(LabelLayer labelLayer, GlyphLayout glyphLayout, AtlasEntry atlasEntry, float f, float f2, PlaneKey planeKey, boolean z) {
      int length = glyphLayout.glyphs.length;
      if (f <= 0.0f) {
         return;
      }
      com.google.android.libraries.navigation.internal.aak.as_2<VertexData> acquire = labelLayer.acquire(atlasEntry.owner, planeKey, length);
      if (acquire.c()) {
         for (int i = 0; i < length; i++) {
            Glyph glyph = glyphLayout.glyphs[i];
            labelLayer.drawGlyph(glyph.position.x, glyph.position.y, glyph.rotationCos, glyph.rotationSin, glyph.width * atlasEntry.scale * f, glyph.height * atlasEntry.scale * f, glyph.u, glyph.v, glyph.width, glyph.height, f2, acquire.a(), this.renderState.value, z);
         }
         labelLayer.submit(acquire.a());
      }
   }

   /**
    * Walks segment directions, comparing each kept segment with the last kept one. Interior
    * segments shorter than f, the text size, are skipped so small wiggles don't count, but the
    * final segment is always checked. Example: reference (1,0) and next (0,1) give dot 0 < 0.5 *
    * 1, so the turn is sharp. Paths with fewer than two segments never count as turning.
    */
   private static boolean hasSharpTurn(ScreenPolyline polyline, float f, LabelContext labelContext) {
      int i = polyline.pointCount - 1;
      if (i < 2) {
         return false;
      }
      polyline.segmentVector(0, labelContext.anchor);
      for (int i2 = 1; i2 < i; i2++) {
         if (!(polyline.segmentLength(i2) < f) || i2 >= i - 1) {
            polyline.segmentVector(i2, labelContext.first);
            if (labelContext.anchor.dot(labelContext.first) < COS_SIXTY_DEGREES * Math.sqrt(labelContext.anchor.dot(labelContext.anchor) * labelContext.first.dot(labelContext.first))) {
               return true;
            }
            labelContext.anchor.setFrom(labelContext.first);
         }
      }
      return false;
   }

    /**
     * Projects every outline point to screen, optionally shifted sideways by the offset converted
     * from pixels to world units; any failed projection aborts with false. It then chooses the
     * span [start, end] the padded text covers. Example: text 100 px gives 105 padded; at end
     * anchoring with path length 400 and startOffset 10, the span is 285 to 390. Finally it
     * records the centre's outline index, clips the path to the span and rejects it if it has a
     * sharp turn.
     */
    private final boolean placeLabel(LabelContext labelContext, MapState mapState, float offset, float textLength, float textSize, ScreenPolyline polyline) {
        int pointCount = this.outline.coords.length / 2;
        polyline.clear();
        polyline.ensureCapacity(pointCount);
        IntPoint3 worldPoint = labelContext.worldPoint;
        float[] screenPoint = labelContext.screenPoint;
        Vec2 offsetVector = labelContext.middle;
        offsetVector.set(0.0f, 0.0f);
        if (offset != 0.0f) {
            float pixelScale = mapState.getPixelScale();
            this.outline.computeOffsetDirection(pixelScale, offsetVector);
            // Negated and converted to world units so the shift runs opposite the computed offset
            // direction.
            offsetVector.multiplyBy(-offset * mapState.getPixelScale() * MapProjection.worldUnitsPerPixel(mapState));
            offsetVector.multiplyBy(this.metrics.displayScale);
        }
        for (int i = 0; i < pointCount; i++) {
            this.outline.getPoint(i, worldPoint);
            if (offset != 0.0f) {
                // The world offset is truncated to whole units when it is added.
                worldPoint.x = (int) (worldPoint.x + offsetVector.x);
                worldPoint.y = (int) (worldPoint.y + offsetVector.y);
            }
            if (!MapProjection.projectWrapped(mapState, worldPoint, screenPoint)) {
                return false;
            }
            polyline.addPoint(screenPoint[0], screenPoint[1]);
        }
        // Leave a small margin around the text.
        float paddedLength = 1.05f * textLength;
        // anchorMode minus one gives 0 for start anchoring and 2 for end anchoring; centre
        // anchoring falls through to the anchor-based case.
        int mode = this.anchorMode - 1;
        float end;
        float start;
        if (mode != 0) {
            if (mode == 2) {
                end = polyline.getLength() - this.startOffset;
                start = end - paddedLength;
            } else {
                start = computeLengthToAnchor(labelContext, polyline, this.anchorPoint, this.labelIndex, mapState) - 0.5f * paddedLength;
                end = start + paddedLength;
            }
        } else {
            start = this.startOffset;
            end = start + paddedLength;
        }
        float center = paddedLength / 2.0f + start;
        // Maps the text centre's fraction of the screen length back onto the outline.
        this.outline.getIndexAt(center / polyline.getLength(), this.tempPoint);
        polyline.clipToRange(labelContext.anchor, labelContext.first, labelContext.last, start, end);
        return !hasSharpTurn(polyline, textSize, labelContext);
    }

    @Override
    public final boolean drawLabel(LabelContext labelContext, MapState mapState, LabelLayer labelLayer, boolean z, boolean z2) {
        if (mapState.getCamera().zoom < getMinZoom() && !feature().isOutlined()) {
            return true;
        }
        if (!this.lock.tryAcquire()) {
            return false;
        }
        try {
            if (this.label == null) {
                return false;
            }
            this.renderState.clear();
            float computeScaleFactor = computeScaleFactor(mapState, this.outline, labelContext.worldPoint);
            Viewport viewport = mapState.getViewport();
            // On a stable viewport the existing glyph layout is only moved by the negated anchor,
            // without placing it again.
            if (viewport.isStable(this.lastBounds, labelContext.anchor)) {
                GlyphLayout glyphLayout = this.labelPath;
                Vec2 vec2 = labelContext.anchor;
                glyphLayout.setOrigin(Vec2.negate(vec2, vec2));
            } else {
                ScreenPolyline polyline = labelContext.path;
                if (!placeLabel(labelContext, mapState, this.scale, this.textLength * computeScaleFactor, this.textSize * computeScaleFactor, polyline)) {
                    return true;
                }
                Vec2 vec22 = labelContext.anchor;
                Vec2 vec23 = labelContext.first;
                polyline.pointAt(0, vec22);
                polyline.pointAt(polyline.pointCount - 1, vec23);
                float f = vec23.x - vec22.x;
                // Reverse paths running leftwards; the two thresholds keep the direction from toggling.
                if (!this.tracker.isStale() && (this.flipped ? f < 15.0f : f < -15.0f)) {
                    polyline.reverse();
                    this.flipped = true;
                } else {
                    this.flipped = false;
                }
                if (this.labelPath == null) {
                    // Created once per label and laid out again on every placement.
                    this.labelPath = GlyphLayout.create(this.label.top, this.label.right, this.labelOffsets, this.label.cellCount);
                }
                this.labelPath.layout(polyline, this.labelOffsets, this.label.scale, computeScaleFactor);
            }
            this.lastBounds = viewport.screen.bounds;
            drawGlyphs(labelLayer, this.labelPath, this.label, computeScaleFactor, this.depth, this.planeKey, z2);
            Glyph[] glyphArr = this.labelPath.glyphs;
            Glyph glyph = glyphArr[glyphArr.length / 2];
            // Rotation is taken from the middle glyph, so getRotation reflects the label's centre
            // orientation.
            this.currentRotation = glyph != null ? (float) Math.atan2(glyph.rotationSin, glyph.rotationCos) : 0.0f;
            if (z) {
                // Flushing is left to the caller's choice so several labels can share one flush.
                flushLayer(labelLayer, this.planeKey, this.offset);
            }
            return true;
        } finally {
            this.lock.release();
        }
    }

    @Override
    public final boolean updateLabel(LabelContext labelContext, MapState mapState, boolean z) {
        // Bounds are computed only after a successful measurement.
        if (!measure(mapState)) {
            return false;
        }
        return updateBounds(labelContext, mapState, z);
    }

    /**
     * Runs at most once until reset, since measured is set first. Text is measured from the stroke
     * style's zoom-level scale and a stroke width that defaults to 2.8 and becomes 0 for undashed
     * strokes. Atlas labels copy their size from the label data. Any built entry is released so
     * createGlyphs rebuilds it. A zero length marks the tracker failed and returns false.
     */
    private boolean measure(MapState mapState) {
        float f;
        if (this.measured) {
            return true;
        }
        float pixelScale = mapState.getPixelScale();
        float computeScale = ScaleUtils.computeScale(this.style.hasStrokeStyle() ? this.style.strokeStyle.getZoomLevel() : 0, this.metrics, pixelScale);
        this.measured = true;
        this.lock.acquireUninterruptibly();
        try {
            if (!this.text.isEmpty()) {
                this.textSize = computeScale;
                float width = 2.8f;
                StrokeStyle strokeStyle = this.style.strokeStyle;
                if (strokeStyle != null) {
                    width = strokeStyle.getWidth();
                    if (this.style.strokeStyle.getDashCount() == 0) {
                        width = 0.0f;
                    }
                }
                this.textLength = this.glyphFactory.measureText(this.text, this.style.strokeStyle, this.textSize, width);
            } else if (this.labelData != null) {
                this.textSize = this.labelData.textSize;
                this.textLength = this.labelData.textLength;
            }
            f = this.textLength;
            if (this.label != null) {
                this.label.release();
                this.label = null;
            }
        } finally {
            this.lock.release();
        }
        if (f == 0.0f) {
            this.tracker.markFailed();
            return false;
        }
        return true;
    }

    @Override
    public final void prepare(LabelContext labelContext, MapState mapState) {
    }

    @Override
    public final float getRotation() {
        return this.currentRotation;
    }

    @Override
    public final LabelBounds getBounds() {
        return this.bounds;
    }

    @Override
    public final boolean isPersistent() {
        return false;
    }

    /**
     * Anchor modes as used by placeLabel: 1 anchors at the path start, 3 at its end and 2 around
     * the anchor point.
     */
    public static final class AnchorMode {
        public static final int MODE_CENTER = 2;
        private static final int MODE_START = 1;
        private static final int MODE_END = 3;
        private static final int[] MODE_ORDER = createModeTable();

        /**
         * Ordinal 1 maps to start and ordinal 2 to end; every other position, including the
         * default middle, centres the label.
         */
        public static int mapAnchor(AnchorOptions.AnchorPosition anchorPosition) {
            int ordinal = anchorPosition.ordinal();
            if (ordinal == 1) {
                return MODE_START;
            }
            if (ordinal == 2) {
                return MODE_END;
            }
            return MODE_CENTER;
        }

        private static int[] createModeTable() {
            return new int[]{MODE_START, MODE_CENTER, MODE_END};
        }
    }

    public static final class LineLabelRendererFactory extends LabelRendererFactory {

        @Override
        protected final LabelRenderer createRenderer() {
            return new LineLabelRenderer();
        }

        /**
         * Returns null when the feature's style hides points or has neither stroke nor texture,
         * when canLabel rejects the annotation, or when there is neither text nor a textured
         * location. Anchor count and offset are divided by 8 to give the perpendicular offset and
         * start offset. The first location whose bit 2 or 4 is set and whose style has a texture
         * supplies atlas label data; if building that data fails, creation aborts. The outline
         * midpoint becomes the anchor point.
         */
        public final LineLabelRenderer create(final LabelContext labelContext, final Feature feature, final Integer num, final Annotation2 annotation2, final int i, final PlaneKey planeKey, final LabelOptions labelOptions, final StyleResolver styleResolver, final GlyphFactory glyphFactory, final LabelIndex labelIndex, final RenderSettings.Config config) {
            final StyleSpec resolve = styleResolver.resolve(feature, i);
            if (resolve.hidePoints || !(resolve.hasStrokeStyle() || resolve.hasTexture())) {
                return null;
            }
            if (canLabel(feature, annotation2, styleResolver, i)) {
                return null;
            }
            AnchorOptions anchorOptions = feature.getStyle().anchorOptions;
            if (anchorOptions == null) {
                anchorOptions = AnchorOptions.DEFAULT_INSTANCE;
            }
            final float f = anchorOptions.count / 8.0f;
            AnchorOptions.AnchorPosition anchorPosition = AnchorOptions.AnchorPosition.forNumber(anchorOptions.priority);
            final int mapAnchor = AnchorMode.mapAnchor(anchorPosition == null ? AnchorOptions.AnchorPosition.ANCHOR_MIDDLE : anchorPosition);
            final float f2 = anchorOptions.offset / 8.0f;
            // Safe to index here because canLabel has already rejected annotations without
            // locations.
            String str = annotation2.locations.get(0).label;
            if (TextUtils.isEmpty(str)) {
                str = null;
            }
            Iterator<LocationInfo2> iterator = annotation2.locations.iterator();
            LocationInfo2 locationInfo2;
            LabelData labelData;
            while (true) {
                if (!iterator.hasNext()) {
                    locationInfo2 = null;
                    labelData = null;
                    break;
                }
                locationInfo2 = iterator.next();
                int bitField = locationInfo2.bitField0;
                StyleSpec locationStyle;
                if ((bitField & 4) != 0 || (bitField & 2) != 0) {
                    locationStyle = styleResolver.resolve(locationInfo2, feature, i);
                } else {
                    locationStyle = null;
                }
                if (locationStyle == null || !locationStyle.hasTexture()) {
                    continue;
                }
                labelData = LabelData.create(labelIndex, com.google.android.libraries.navigation.internal.aam.eb_2.a(feature.getStyle().labels), locationInfo2, locationStyle, labelOptions, config, false);
                if (labelData == null) {
                    return null;
                }
                break;
            }
            if (str == null && locationInfo2 == null) {
                return null;
            }
            IntPoint3 intPoint3 = labelContext.worldPoint;
            final int indexAt = com.google.android.libraries.navigation.internal.aak.av_2.a(feature.getRenderStyle().getOutline()).getIndexAt(0.5f, intPoint3);
            final LineLabelRenderer lineLabelRenderer = (LineLabelRenderer) newRenderer();
            lineLabelRenderer.init(feature, num.intValue(), str, resolve, f, mapAnchor, f2, intPoint3, indexAt, planeKey, labelOptions, glyphFactory, labelData, feature.hasText());
            return lineLabelRenderer;
        }

        /**
         * A true result makes create give up: there are no locations, or the first location's
         * style hides points or has neither stroke nor texture.
         */
        private static boolean canLabel(Feature feature, Annotation2 annotation2, StyleResolver styleResolver, int i) {
            if (annotation2.locations.size() <= 0) {
                return true;
            }
            StyleSpec resolve = styleResolver.resolve(annotation2.locations.get(0), feature, i);
            return resolve.hidePoints || (!resolve.hasStrokeStyle() && !resolve.hasTexture());
        }

        /**
         * Registers the pool of renderers with the memory manager under the line-label cache kind.
         */
        public LineLabelRendererFactory(MemoryManager memoryManager) {
            super(memoryManager, CacheType.Kind.LINE_LABELS);
        }
    }
}
