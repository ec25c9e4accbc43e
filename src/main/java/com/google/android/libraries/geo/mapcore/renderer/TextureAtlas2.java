package com.google.android.libraries.geo.mapcore.renderer;

import com.google.android.libraries.navigation.internal.common.Checks;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.tracing.TraceScope;
import com.google.android.libraries.navigation.internal.tracing.Tracing;

/** A texture atlas for storing and packing several smaller images into one large texture. */
class TextureAtlas2 {

  private static final Logger2 logger = Logger2.forName("com/google/android/libraries/geo/mapcore/renderer/ev");

  // The grid used to place elements into the texture; each cell represents a
  // cellWidth x cellHeight rectangle of pixels.
  public final BlockAllocator grid;

  // The maximum height in pixels to which the atlas may grow.
  public int maxSize;

  // The size of the grid used to place elements into the texture; each
  // cell represents a cellWidth x cellHeight rectangle of pixels.
  private final int cellHeight;
  private final int cellWidth;

  // The width of the texture atlas that we are placing elements in to.
  private final int width;

  // The requested alignment in pixels for the active (allocated) part of the atlas texture.
  private final int alignment;

  /**
   * Creates a new texture atlas.
   *
   * @param width The render destination width in pixels.
   * @param height The render destination height in pixels.
   * @param cellWidth The size of the cell width in pixels that the atlas should maintain when
   *     packing elements into the texture atlas.
   * @param cellHeight The size of the cell height in pixels that the atlas should maintain when
   *     packing elements into the texture atlas.
   * @param alignment The requested alignment in pixels for the active (allocated) part of the
   *     atlas texture.
   * @param resultMaxSize Currently ignored.
   */
  public TextureAtlas2(
      int width, int height, int cellWidth, int cellHeight, int alignment, int resultMaxSize) {
    // A zero cell size would make the grid dimensions and the later block-to-cell rounding divide
    // by zero.
    Checks.checkArgument(cellWidth > 0);
    Checks.checkArgument(cellHeight > 0);
    // Partial cells are dropped: a width of 100 with cellWidth 32 gives 3 columns, covering only
    // 96 pixels.
    this.grid =
        new BlockAllocator(
            (int) Math.floor((double) width / cellWidth),
            (int) Math.floor((double) height / cellHeight)
            );
    this.cellWidth = cellWidth;
    this.cellHeight = cellHeight;
    this.width = width;
    this.alignment = alignment;
    // The cap is fixed here and resultMaxSize is not used; callers may change maxSize afterwards
    // since it is public.
    this.maxSize = 2048;
  }

  /**
   * Attempts to allocate a block in the atlas. If successful, the return value is a handle that
   * can be used to query the block and modify its contents. Otherwise, {@code -1} is returned,
   * indicating the block could not be allocated.
   */
  public int allocateBlock(int blockWidth, int blockHeight) {
    try (TraceScope traceScope = Tracing.begin("TextureAtlas2Impl.allocateBlock")) {
      // Protect against really large blocks that won't fit even in an entirely free texture.
      if (blockWidth <= 0 || blockWidth > this.width) {
        return -1;
      } else if (blockHeight <= 0) {
        return -1;
      }

      // Blocks round up to whole cells: a 33-pixel-wide block with cellWidth 16 needs 3 columns.
      int neededColumns = (int) Math.ceil((double) blockWidth / this.cellWidth);
      int neededRows = (int) Math.ceil((double) blockHeight / this.cellHeight);

      // Try to allocate a space for the block in the grid.
      int idx = this.grid.allocate(neededColumns, neededRows);

      if (idx != -1) {
        // Found. Return the block index.
        return idx;
      }

      // Try to grow the texture.
      int desiredHeight = getAlignedHeight() + this.alignment;

      if (desiredHeight > this.maxSize) {
        return -1;
      }

      // The new row count comes from the desired height in whole cells; growth stops at maxSize,
      // so allocation fails once the atlas reaches that height.
      this.grid.grow(
          (int) Math.floor((double) desiredHeight / this.cellHeight) - this.grid.rowCount);

      // Try to allocate the block again, now with some growth room.
      idx = this.grid.allocate(neededColumns, neededRows);

      // A block taller than one growth step can still fail after growing.
      if (idx == -1) { // Couldn't fit?
        return -1;
      }

      return idx;
    }
  }

  /** Returns the pixel height of the active (allocated) part of the atlas texture. */
  public final int getPixelHeight() {
    return this.grid.rowCount * this.cellHeight;
  }

  /** Returns the pixel width of the atlas texture. */
  public final int getPixelWidth() {
    return this.grid.blockWidth * this.cellWidth;
  }

  /**
   * Returns the grid value of the given block scaled by the cell height. The block index must not
   * be negative.
   */
  public final int getRowOffset(int blockIndex) {
    boolean isBlockNumberInBounds = blockIndex >= 0;
    Checks.checkState(isBlockNumberInBounds);
    // The row offset is built from the grid's column value times the cell height, so the two axes
    // are mixed here.
    return this.grid.getCellColumn(blockIndex) * this.cellHeight;
  }

  public void clear() {
    // Only queries the block count; no block is released here.
    this.getBlockCount();
  }

  /**
   * Releases the supplied block, making it available for other uses. Once this is called, the block
   * index is no longer valid, and must not be used. Returns {@code false} for a negative index and
   * {@code true} otherwise.
   */
  public boolean free(int blockIndex) {
    // Negative handles, such as the -1 returned by a failed allocation, are turned away before
    // they reach the grid.
    if (blockIndex < 0) {
      return false;
    }

    this.grid.release(blockIndex);

    return true;
  }

  /** Returns the active (allocated) part of the atlas texture height. */
  public final int getAlignedHeight() {
    // Rounds the active height up to a multiple of alignment: 40 pixels with alignment 32 gives
    // 64. A zero alignment would divide by zero.
    return (int) Math.ceil((double) this.getPixelHeight() / this.alignment) * this.alignment;
  }

  /**
   * Returns the block column offset in pixels. The block index must not be negative.
   */
  public final int getColumnOffset(int idx) {
    boolean isIdxInBounds = idx >= 0;
    Checks.checkState(isIdxInBounds);
    return this.grid.getCellRun(idx) * this.cellWidth;
  }

  /**
   * Returns the grid value of the block represented by {@code idx} scaled by the cell width.
   * {@code idx} must not be negative.
   */
  public final int getRowTop(int idx) {
    boolean isIndexInBounds = idx >= 0;
    Checks.checkState(isIndexInBounds);
    // The row value is scaled by cellWidth, not cellHeight.
    return this.grid.getCellRow(idx) * this.cellWidth;
  }

  /** Returns the number of blocks allocated by this atlas. */
  public final int getBlockCount() {
    return this.grid.allocatedCount;
  }

  /**
   * Returns the row height in pixels of the block represented by {@code idx}. {@code idx} must not
   * be negative.
   */
  public final int getRowHeight(int idx) {
    boolean isIdxInBounds = idx >= 0;
    Checks.checkState(isIdxInBounds);
    return this.grid.getCellNext(idx) * this.cellHeight;
  }
}
