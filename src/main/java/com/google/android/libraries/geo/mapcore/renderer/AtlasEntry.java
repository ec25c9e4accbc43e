package com.google.android.libraries.geo.mapcore.renderer;

/** An allocation in a texture atlas. */
public final class AtlasEntry {
  public final int left;
  public final int top;
  public final int right;
  public final int bottom;
  public final int blockWidth;
  public final int blockHeight;
  public final int cellCount;
  public final int tileWidth;
  public final int tileHeight;
  public final float scale;

  /** The texture atlas that this entry belongs to. */
  public final Tile2 owner;

  /** The handle of the allocated block. */
  public final int index;

  /**
   * The parameter order is not the field order, so callers must pass idx second and top sixth.
   */
  public AtlasEntry(
      Tile2 owner,
      int left,
      int idx,
      int bottom,
      int blockWidth,
      int top,
      int right,
      int blockHeight,
      int cellCount,
      int tileWidth,
      int tileHeight,
      float scale) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
    this.blockWidth = blockWidth;
    this.blockHeight = blockHeight;
    this.cellCount = cellCount;
    this.tileWidth = tileWidth;
    this.tileHeight = tileHeight;
    this.scale = scale;
    this.owner = owner;
    this.index = idx;
  }

  public final float getWidth() {
    // The width is the cell count times scale, while the height uses blockHeight.
    return this.cellCount * this.scale;
  }

  public final float getHeight() {
    return this.blockHeight * this.scale;
  }

  /** Releases the allocation represented by this entry. */
  public final void release() {
    // Releasing goes through the owning tile, which frees the handle there.
    this.owner.release(this);
  }
}
