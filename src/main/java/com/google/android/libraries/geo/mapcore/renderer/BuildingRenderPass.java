/*
 * Holds one map tile's building geometry as parallel lists of vertex ints and short indices, and
 * adds its size to MemoryStats when built. The constructor derives the tile's size and its left
 * and top edges in a 2^30-unit span centered on zero. attach uploads each non-empty vertex and
 * index pair to buffers and then drops the source lists, and release frees those buffers.
 * vertexBuffers, indexBuffers and indexCounts then hold one entry per uploaded pair. render draws
 * nothing itself, and setFrameTime advances the shared ColorAnimator.
 */
package com.google.android.libraries.geo.mapcore.renderer;

import com.google.android.libraries.navigation.internal.util.IntArrayList;
import com.google.android.libraries.navigation.internal.util.ShortList;
import com.google.android.libraries.navigation.internal.base.Checks;

import java.util.ArrayList;

public final class BuildingRenderPass implements Renderable {

  private static final Point3 emptyBounds = new Point3(0, 0, 0);
  public final int tileX;
  public final int tileY;
  public final float scale;
  public final int tileSize;
  public final int left;
  public final int top;
  public final ColorAnimator animator;
  public final boolean fadingIn;
  public final boolean hasNormals;
  private final int zoom;

  public boolean visible = false;

  private ArrayList<IntArrayList> vertexArrays;
  private ArrayList<ShortList> indexArrays;
  public ArrayList<Texture> vertexBuffers = new ArrayList<Texture>();
  public ArrayList<Texture> indexBuffers = new ArrayList<Texture>();
  public ArrayList<Integer> indexCounts = new ArrayList<Integer>();
  private GlContext context = null;

  public BuildingRenderPass(
      int tileX,
      int tileY,
      int zoom,
      float scale,
      ArrayList<IntArrayList> vertexArrays,
      ArrayList<ShortList> indexArrays,
      ColorAnimator animator,
      boolean fadingIn,
      boolean hasNormals,
      MemoryStats memory) {
    this.tileX = tileX;
    this.tileY = tileY;
    this.zoom = zoom;
    this.scale = scale;
    // Splits a 2^30-unit span into 2^zoom tiles, so zoom 0 gives 1<<30 and zoom 2 gives 1<<28.
    tileSize = (1 << 30) >> zoom;
    // Subtracts half the span so coordinates are centered on zero; tileX 0 at zoom 1 gives left
    // -(1<<29).
    left = tileX * tileSize - (1 << 29);
    // Uses the tile's far edge, tileY+1, and negates it so y grows the other way; tileY 0 at zoom
    // 1 gives -((1<<29) - (1<<29)) = 0.
    top = -((tileY + 1) * tileSize - (1 << 29));
    this.animator = animator;
    this.fadingIn = fadingIn;
    this.hasNormals = hasNormals;
    this.vertexArrays = vertexArrays;
    this.indexArrays = indexArrays;

    // Each vertex takes four ints with normals and three without.
    int vertexSize = (hasNormals ? 4 : 3);
    int numVertices = 0;
    for (IntArrayList vertices : vertexArrays) {
      numVertices += vertices.size / vertexSize;
    }
    int numIndices = 0;
    for (ShortList indices : indexArrays) {
      numIndices += indices.size;
    }
    memory.count++;
    // Counts 4 bytes per vertex int and 2 per index; 10 vertices without normals and 30 indices
    // give 3*10*4 + 30*2 = 180.
    memory.bytes += vertexSize * numVertices * 4 + numIndices * 2;
  }

  @Override
  public final void release(boolean immediate) {
    if (!isAttached()) {
      return;
    }
    GlContext context = Checks.nullable(this.context);
    // With immediate set, or with no context, the buffers are only dropped from the lists and not
    // deleted; the context field stays set in every case.
    if (!immediate && context != null) {
      for (Texture texture : vertexBuffers) {
        context.deleteBuffer(texture);
      }
      for (Texture texture : indexBuffers) {
        context.deleteBuffer(texture);
      }
    }
    vertexBuffers.clear();
    indexBuffers.clear();
  }

  @Override
  public final void commitPending() {
  }

  @Override
  public final Bounds getCommittedKey() {
    return Bounds.DEFAULT;
  }

  @Override
  public final Point3 getBounds() {
    return emptyBounds;
  }

  @Override
  public final ShaderProgram getProgram() {
    return null;
  }

  @Override
  public final boolean isTexturesReady() {
    return true;
  }

  @Override
  public final boolean isReady() {
    return true;
  }

  @Override
  public final void attach(GlContext context) {
    if (isAttached()) {
      return;
    }
    ArrayList<IntArrayList> vertexArrays = this.vertexArrays;
    ArrayList<ShortList> indexArrays = this.indexArrays;
    // Vertex and index lists are paired by position, so indexArrays needs at least as many entries
    // as vertexArrays.
    if (vertexArrays != null && indexArrays != null) {
      int numBuffers = vertexArrays.size();
      for (int i = 0; i < numBuffers; ++i) {
        IntArrayList varray = vertexArrays.get(i);
        ShortList iarray = indexArrays.get(i);
        // An empty vertex list skips its index list too, and the context is stored only once a
        // buffer is made, so a pass with no geometry stays unattached.
        if (varray.size == 0) {
          continue;
        }
        this.context = context;
        Texture vbo = this.context.createVertexBuffer("building");
        this.context.bindVertexBuffer(vbo);
        this.context.bufferData(34962, varray.data, 0, varray.size, 35044);
        Texture ibo = this.context.createIndexBuffer("building");
        this.context.bindIndexBuffer(ibo);
        this.context.bufferData(34963, iarray.data, 0, iarray.size, 35044);
        this.vertexBuffers.add(vbo);
        this.indexBuffers.add(ibo);
        // The three lists grow together, one entry per uploaded pair, and the index count is kept
        // for drawing.
        this.indexCounts.add(iarray.size);
      }
      // The source lists are dropped even when nothing was uploaded, so a later attach on a pass
      // with no geometry uploads nothing.
      this.vertexArrays = null;
      this.indexArrays = null;
    }
  }

  @Override
  public final boolean isAttached() {
    return context != null;
  }

  @Override
  public final int getOrder() {
    // Uses the zoom level as the draw order.
    return zoom;
  }

  @Override
  public final StateHolder getStateHolder() {
    return LayerType.BUILDING;
  }

  @Override
  public final PlaneTexture getTexture(int texture) {
    return null;
  }

  @Override
  public final PassType getOwner() {
    return PassType.BUILDING_PASS;
  }

  @Override
  public final void render(Renderable elevationTexturePass, Renderable depthTexturePass,
                     FrameParams frameParams) {
  }

  @Override
  public final void setEnabled(boolean enabled) {
    visible = enabled;
  }

  @Override
  public final void setFrameTime(long frameTimeMs) {
    animator.updateProgress(frameTimeMs);
  }
}
