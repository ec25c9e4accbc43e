package com.google.android.libraries.geo.mapcore.renderer;

/**
 * An object the renderer can draw. It holds textures, a state block, an overlay layer and keys
 * used for sorting.
 */
public interface Renderable2 {

  /** Returns the pass type this renderable belongs to. */
  PassType getOwner();

  /**
   * Disabled renderables are not drawn; isReady also needs a state block.
   */
  void setEnabled(boolean enabled);

  boolean isReady();

  /** Called when attached to a GL context. */
  void attach(GlContext context);

  /**
   * True between attach and release.
   */
  boolean isAttached();

  /**
   * Called when detached from the GL context. The flag is passed on to the held GL resources.
   */
  void release(boolean deleteGlStateOnFree);

  /** Gets a texture by texture index. */
  RefCountedTexture getTexture(int index);

  /** Returns the committed key. */
  Bounds getCommittedKey();

  /** Makes the pending key the committed key if they differ. */
  void commitPending();

  /** Returns whether all set textures are ready. */
  boolean isTexturesReady();

  Point3 getBounds();

  void setFrameTime(long frameTimeMs);

  /**
   * Sort key used by PriorityComparator; lower values sort first.
   */
  int getOrder();

  PlaneKey getStateHolder();

  ShaderProgram getProgram();

  /** Renders this frame; FrameParams contains frame specific data. */
  void render(Renderable2 previous, Renderable2 next, FrameParams frameParams);
}
