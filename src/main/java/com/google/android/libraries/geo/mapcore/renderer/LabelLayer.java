/*
 * Turns label quads into interleaved vertex data inside a ResourceCache keyed by PlaneKey, whose
 * RenderPassFactory builds the TileLayer for each pass, and mirrors the cache's reset, flush and
 * clear onto an optional LabelRenderer. Each draw method acquires a cache slot for a tile and
 * pass, writes one quad through writeQuad only when the slot reports room via c(), then submits
 * it. setViewport should run before drawing, because writeQuad culls against the stored width and
 * height. Lists of LabelData go to the LabelRenderer through addLabels, which does nothing when no
 * renderer was created.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import com.google.android.libraries.navigation.internal.aak.as_2;
import com.google.android.libraries.navigation.internal.geometry.PointCollector;

import java.util.List;

public final class LabelLayer {
   private final ResourceCache<TileLayer, LabelProgram> cache;
   /**
    * May be null when LabelRenderer.create returns null; every use below checks for that.
    */
   private final LabelRenderer labelRenderer;
   /**
    * Culling bounds for writeQuad; both are 0 until setViewport runs, so before that any quad with
    * all four corners at positive x is dropped.
    */
   private int viewportWidth;
   private int viewportHeight;

   public LabelLayer(GlEnvironment env, GlContext gl) {
      LabelProgram labelProgram = new LabelProgram(gl);
      this.labelRenderer = LabelRenderer.create(env, gl);
      this.cache = new ResourceCache<>(4096, 5, RenderPassFactory.INSTANCE, gl, labelProgram, env, "label");
   }

   /**
    * Stores the culling bounds writeQuad uses, then resets this layer's cache and, when present,
    * the renderer's cache.
    */
   public final void setViewport(int width, int height) {
      this.viewportWidth = width;
      this.viewportHeight = height;
      this.cache.reset();
      LabelRenderer renderer = this.labelRenderer;
      if (renderer != null) {
         renderer.cache.reset();
      }

   }

   /**
    * Callers must check the returned slot's c() before writing into a() and then pass that data to
    * submit, as the draw methods below do.
    */
   public final as_2<VertexData> acquire(Tile2 tile, PlaneKey key, int size) {
      return this.cache.acquire(tile, key, size);
   }

   public final void submit(VertexData vertexData) {
      this.cache.submit(vertexData);
   }

   /**
    * flush and clear act on this layer's cache first and on the renderer's cache second.
    */
   public final void flush() {
      this.cache.flush();
      LabelRenderer renderer = this.labelRenderer;
      if (renderer != null) {
         renderer.cache.flush();
      }

   }

   public final void clear() {
      this.cache.clear();
      LabelRenderer renderer = this.labelRenderer;
      if (renderer != null) {
         renderer.cache.clear();
      }

   }

   /**
    * Silently ignored when no LabelRenderer exists; hasLabelRenderer lets callers check first.
    */
   public final void addLabels(List<LabelData> labels, PlaneKey labelPass, float textScale, PointCollector corners, boolean imageToScreen) {
      LabelRenderer renderer = this.labelRenderer;
      if (renderer != null) {
         renderer.addLabels(labels, labelPass, textScale, corners, imageToScreen);
      }

   }

   public final boolean hasLabelRenderer() {
      return this.labelRenderer != null;
   }

   /**
    * Writes the four corners as given with depth 1 and texture offset and scale of zero, so every
    * corner's u and v come out 0.
    */
   private final void addQuad(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3, float zCoord, VertexData vertexData, PointCollector cornerPoints, boolean imageToScreen) {
      this.writeQuad(x0, y0, x1, y1, x2, y2, x3, y3, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, vertexData, cornerPoints, imageToScreen);
   }

   /**
    * Axis-aligned untextured rectangle centred on (x, y), also written with depth 1 and zero
    * texture coordinates.
    */
   private final void addRect(float x, float y, float width, float height, float zCoord, VertexData vertexData, PointCollector cornerPoints, boolean imageToScreen) {
      this.addCenteredRect(x, y, width, height, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, vertexData, cornerPoints, imageToScreen);
   }

   /**
    * Expands centre and size to corners in the order left-bottom, left-top, right-top,
    * right-bottom, bottom being y plus half the height. Example: x 100, y 50, width 40, height 20
    * gives left 80, right 120, top 40, bottom 60, so the first corner is (80, 60) and gets v =
    * texOffsetV + texScaleV.
    */
   private final void addCenteredRect(float x, float y, float width, float height, float texOffsetU, float texOffsetV, float texScaleU, float texScaleV, float zCoord, VertexData vertexData, PointCollector cornerPoints, boolean imageToScreen) {
      float halfWidth = 0.5F * width;
      float halfHeight = 0.5F * height;
      float left = x - halfWidth;
      float top = y - halfHeight;
      float right = x + halfWidth;
      float bottom = y + halfHeight;
      this.writeQuad(left, bottom, left, top, right, top, right, bottom, texOffsetU, texOffsetV, texScaleU, texScaleV, zCoord, vertexData, cornerPoints, imageToScreen);
   }

   /**
    * The width runs along (nx, ny) and the height along the perpendicular (-ny, nx); the extents
    * equal width and height only when (nx, ny) has length 1. With (1, 0), x 100, y 50, width 40,
    * height 20 this yields (80, 60), (80, 40), (120, 40), (120, 60), the same corners as
    * addCenteredRect.
    */
   public final void addRotatedRect(float x, float y, float nx, float ny, float width, float height, float texOffsetU, float texOffsetV, float texScaleU, float texScaleV, float zCoord, VertexData vertexData, PointCollector cornerPoints, boolean imageToScreen) {
      float halfWidth = 0.5F * width;
      float halfHeight = 0.5F * height;
      float dx = halfWidth * nx;
      float dy = halfWidth * ny;
      float perpX = -ny * halfHeight;
      float perpY = halfHeight * nx;
      float startX = x - dx;
      float startY = y - dy;
      float endX = x + dx;
      float endY = y + dy;
      float x0 = startX + perpX;
      float y0 = startY + perpY;
      float x1 = startX - perpX;
      float y1 = startY - perpY;
      float x2 = endX - perpX;
      float y2 = endY - perpY;
      float x3 = endX + perpX;
      float y3 = endY + perpY;
      this.writeQuad(x0, y0, x1, y1, x2, y2, x3, y3, texOffsetU, texOffsetV, texScaleU, texScaleV, zCoord, vertexData, cornerPoints, imageToScreen);
   }

   /**
    * Appends one quad as four five-float vertices, advancing vertexData.offset by 20; the array
    * needs 20 free entries past offset, or an ArrayIndexOutOfBoundsException is thrown part-way
    * through.
    */
   private final void writeQuad(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3, float texOffsetU, float texOffsetV, float texScaleU, float texScaleV, float zCoord, VertexData vertexData, PointCollector cornerPoints, boolean imageToScreen) {
      // quads lying entirely outside the viewport are dropped
      if (x0 < 0.0F && x1 < 0.0F && x2 < 0.0F && x3 < 0.0F) {
         return;
      }

      if (y0 < 0.0F && y1 < 0.0F && y2 < 0.0F && y3 < 0.0F) {
         return;
      }

      // Every test is strict, so corners exactly on an edge count as inside, and a quad is dropped
      // only when all four corners lie past the same edge.
      if (x0 > (float)this.viewportWidth && x1 > (float)this.viewportWidth && x2 > (float)this.viewportWidth && x3 > (float)this.viewportWidth) {
         return;
      }

      if (y0 > (float)this.viewportHeight && y1 > (float)this.viewportHeight && y2 > (float)this.viewportHeight && y3 > (float)this.viewportHeight) {
         return;
      }

      // Corner points are collected only for quads that survive culling.
      if (imageToScreen) {
         cornerPoints.addPoint(x0, y0);
         cornerPoints.addPoint(x1, y1);
         cornerPoints.addPoint(x2, y2);
         cornerPoints.addPoint(x3, y3);
      }

      // each vertex is x, y, z, u, v
      float[] vertices = vertexData.vertices;
      // Corner 1 gets (u, v), corner 2 (u + su, v), corner 3 (u + su, v + sv) and corner 0 (u, v +
      // sv), where u, v are the offsets and su, sv the scales.
      vertices[vertexData.offset++] = x0;
      vertices[vertexData.offset++] = y0;
      vertices[vertexData.offset++] = zCoord;
      vertices[vertexData.offset++] = texOffsetU;
      vertices[vertexData.offset++] = texOffsetV + texScaleV;
      vertices[vertexData.offset++] = x1;
      vertices[vertexData.offset++] = y1;
      vertices[vertexData.offset++] = zCoord;
      vertices[vertexData.offset++] = texOffsetU;
      vertices[vertexData.offset++] = texOffsetV;
      vertices[vertexData.offset++] = x2;
      vertices[vertexData.offset++] = y2;
      vertices[vertexData.offset++] = zCoord;
      vertices[vertexData.offset++] = texOffsetU + texScaleU;
      vertices[vertexData.offset++] = texOffsetV;
      vertices[vertexData.offset++] = x3;
      vertices[vertexData.offset++] = y3;
      vertices[vertexData.offset++] = zCoord;
      vertices[vertexData.offset++] = texOffsetU + texScaleU;
      vertices[vertexData.offset++] = texOffsetV + texScaleV;
   }

   /**
    * Untextured draws acquire with a null tile; otherwise drawQuad and drawRect follow the same
    * acquire, check, write, submit sequence as the textured ones.
    */
   public final void drawQuad(PlaneKey labelPass, float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3, PointCollector cornerPoints, boolean imageToScreen) {
      as_2<VertexData> slot = this.cache.acquire((Tile2)null, labelPass, 1);
      if (slot.c()) {
         this.addQuad(x0, y0, x1, y1, x2, y2, x3, y3, 1.0F, slot.a(), cornerPoints, imageToScreen);
         this.cache.submit(slot.a());
      }
   }

   public final void drawRect(PlaneKey labelPass, float centerX, float centerY, float width, float height, PointCollector cornerPoints, boolean imageToScreen) {
      as_2<VertexData> slot = this.cache.acquire((Tile2)null, labelPass, 1);
      if (slot.c()) {
         this.addRect(centerX, centerY, width, height, 1.0F, slot.a(), cornerPoints, imageToScreen);
         this.cache.submit(slot.a());
      }
   }

   /**
    * binding must not be null because its tile is read first to choose the slot; the UV rectangle
    * starts at (texOffsetU, texOffsetV) and spans texScaleU by texScaleV.
    */
   public final void drawTexturedQuad(AtlasEntry binding, PlaneKey labelPass, float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3, float texOffsetU, float texOffsetV, float texScaleU, float texScaleV, float zCoord, PointCollector cornerPoints, boolean imageToScreen) {
      as_2<VertexData> slot = this.cache.acquire(binding.tile, labelPass, 1);
      if (slot.c()) {
         this.writeQuad(x0, y0, x1, y1, x2, y2, x3, y3, texOffsetU, texOffsetV, texScaleU, texScaleV, zCoord, slot.a(), cornerPoints, imageToScreen);
         this.cache.submit(slot.a());
      }
   }

   public final void drawCenteredRect(AtlasEntry binding, PlaneKey labelPass, float x, float y, float width, float height, float texOffsetU, float texOffsetV, float texScaleU, float texScaleV, float zCoord, PointCollector cornerPoints, boolean imageToScreen) {
      as_2<VertexData> slot = this.cache.acquire(binding.tile, labelPass, 1);
      if (slot.c()) {
         this.addCenteredRect(x, y, width, height, texOffsetU, texOffsetV, texScaleU, texScaleV, zCoord, slot.a(), cornerPoints, imageToScreen);
         this.cache.submit(slot.a());
      }
   }

   /**
    * Like drawCenteredRect but turned to the direction (nx, ny), with corners from addRotatedRect.
    */
   public final void drawRotatedRect(AtlasEntry entry, PlaneKey labelPass, float x, float y, float nx, float ny, float width, float height, float texOffsetU, float texOffsetV, float texScaleU, float texScaleV, float zCoord, PointCollector cornerPoints, boolean imageToScreen) {
      as_2<VertexData> slot = this.cache.acquire(entry.tile, labelPass, 1);
      if (slot.c()) {
         this.addRotatedRect(x, y, nx, ny, width, height, texOffsetU, texOffsetV, texScaleU, texScaleV, zCoord, slot.a(), cornerPoints, imageToScreen);
         this.cache.submit(slot.a());
      }
   }
}
