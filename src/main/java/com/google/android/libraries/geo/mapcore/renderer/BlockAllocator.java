package com.google.android.libraries.geo.mapcore.renderer;

import com.google.android.libraries.navigation.internal.aak.Preconditions;
import java.util.Arrays;
import java.util.BitSet;

/**
 * Tracks row/column-aligned rectangular allocations in a large fixed-size grid.
 */
public final class BlockAllocator {

  /** The number of live allocations. */
  public int allocatedCount;

  /** The total number of rows available. */
  public int rowCount;

  /** The number of columns in every row. */
  public final int blockWidth;

  /**
   * Cells and blocks live in flat int arrays used as free lists; every record starts on its free
   * list.
   */
  public BlockAllocator(int width, int rowCount) {
    Preconditions.b(width > 0);
    Preconditions.b(rowCount > 0);
    blockWidth = width;
    this.rowCount = rowCount;
    usedBlocks = new BitSet(rowCount);
    // One bit per cell: with width 64 and 4 rows, bits 0..255, and row 2 is bits 128..191.
    usedCells = new BitSet(width * rowCount);

    freeBlockHead = -1;
    rowHeads = new int[INITIAL_LINE_ENDS];
    rowTails = new int[INITIAL_LINE_ENDS];
    activeTail = -1;
    rowOwners = new int[rowCount];
    freeCellHead = -1;
    allocatedCount = 0;

    Arrays.fill(rowHeads, -1);
    Arrays.fill(rowTails, -1);
    Arrays.fill(rowOwners, -1);

    cellLinks = new int[CellLinks.LINK_COUNT * INITIAL_CELLS];
    for (int i = 0; i < INITIAL_CELLS; i++) {
      initCell(i);
    }
    blockLinks = new int[RenderConstants.VALUE_COUNT * INITIAL_BLOCKS];
    for (int i = 0; i < INITIAL_BLOCKS; i++) {
      initBlock(i);
    }
  }

  /**
   * Allocates a cell of the given width spanning a block of {@code height} rows.
   *
   * @return the cell handle, or -1 if there is no space left
   */
  public int allocate(int width, int height) {
    // allocatedCount only grows when a cell handle was really returned.
    int off = findFreeRun(width, height);
    if (off != -1) {
      allocatedCount++;
    }
    return off;
  }

  /**
   * Grows the grid by {@code count} rows.
   *
   * @return always true
   */
  public boolean grow(int count) {
    // Existing bits and row owners are copied, so live allocations keep their positions.
    Preconditions.b(count > 0);
    int newRowCount = rowCount + count;
    BitSet newUsedBlocks = new BitSet(newRowCount);
    newUsedBlocks.or(usedBlocks);
    usedBlocks = newUsedBlocks;
    BitSet newUsedCells = new BitSet(blockWidth * newRowCount);
    newUsedCells.or(usedCells);
    usedCells = newUsedCells;
    this.rowOwners = Arrays.copyOf(rowOwners, newRowCount);
    // New rows own no block yet.
    Arrays.fill(rowOwners, rowCount, newRowCount, -1);
    rowCount = newRowCount;
    return true;
  }

  /**
   * Releases an allocation.
   */
  public void release(int off) {
    // Handles outside the cell records fail the precondition instead of corrupting the free list.
    Preconditions.b(off >= 0);
    Preconditions.b(off < cellCapacity());
    freeCell(off);
    allocatedCount--;
  }

  /**
   * Returns the column offset of the cell within its row.
   */
  public int getCellRow(int off) {
    return CellLinks.get(CellLinks.LINK_B, cellLinks, off);
  }

  /**
   * Returns the first row of the block holding the cell.
   */
  public int getCellColumn(int off) {
    return CellLinks.get(CellLinks.LINK_C, cellLinks, off);
  }

  /**
   * Returns the width of the cell.
   */
  public int getCellRun(int off) {
    return CellLinks.get(CellLinks.LINK_D, cellLinks, off);
  }

  /**
   * Returns the number of rows spanned by the cell.
   */
  public int getCellNext(int off) {
    return CellLinks.get(CellLinks.LINK_E, cellLinks, off);
  }

  /**
   * Returns the next cell on the free cell list.
   */
  private int getCellPrev(int off) {
    return CellLinks.get(CellLinks.LINK_A, cellLinks, off);
  }

  /**
   * Sets the column offset of the cell.
   */
  private void setCellPrev(int block, int prev) {
    CellLinks.set(CellLinks.LINK_B, cellLinks, block, prev);
  }

  /**
   * Sets the first row of the block holding the cell.
   */
  private void setBlockNext(int block, int next) {
    CellLinks.set(CellLinks.LINK_C, cellLinks, block, next);
  }

  /**
   * Sets the width of the cell.
   */
  private void setCellNext(int off, int next) {
    CellLinks.set(CellLinks.LINK_D, cellLinks, off, next);
  }

  /**
   * Sets the next cell on the free cell list.
   */
  private void setBlockPrev(int block, int prev) {
    CellLinks.set(CellLinks.LINK_A, cellLinks, block, prev);
  }


  private void linkActive(int off) {
    Preconditions.b(off >= 0);
    Preconditions.b(off < capacity());
    Preconditions.b(getBlockNext(off) == -1);
    Preconditions.b(getBlockPrev(off) == -1);
    int next = activeTail;
    setBlockEnd(off, -1);
    setBlockStart(off, next);
    if (next != -1) {
      setBlockEnd(next, off);
    }
    activeTail = off;
  }

  private void growCells(int size) {
    Preconditions.b(size > 0);
    int max = cellCapacity();
    int newMax = max + size;
    cellLinks = Arrays.copyOf(cellLinks, CellLinks.LINK_COUNT * newMax);
    for (int i = max; i < newMax; i++) {
      initCell(i);
    }
  }

  private void growBlocks(int size) {
    Preconditions.b(size > 0);
    int max = capacity();
    int newMax = max + size;
    blockLinks = Arrays.copyOf(blockLinks, RenderConstants.VALUE_COUNT * newMax);
    for (int i = max; i < newMax; i++) {
      initBlock(i);
    }
  }

  private void freeCell(int off) {
    Preconditions.b(off >= 0);
    Preconditions.b(off < cellCapacity());

    // Despite the getter names, x is the column offset, width the first row and height the cell
    // width.
    int x = getCellRow(off), width = getCellColumn(off), height = getCellRun(off);
    int next = getCellNext(off);

    // The block that owns the cell's first row; it must exist for a live cell.
    int first = rowOwners[width];
    Preconditions.b(first >= 0);
    Preconditions.b(first < capacity());

    // Clear out the bitset.
    int bitOffset = width * blockWidth + x;
    usedCells.clear(bitOffset, bitOffset + height);
    initCell(off);

    int start = getBlockStart(first);
    // Used width shrinks by the freed width; e.g. used 40, freed 10 leaves 30.
    int end = start - height;
    setBlockSlot(first, end);
    // Reset the free-width hint to the full row.
    setCellFree(first, blockWidth);
    // A full block sits on the active list, not the per-height list, so it must be unlinked from
    // there first.
    if (start == blockWidth) {
      // The block was full; take it off the active list.
      unlinkBlock(first);
      // An emptied block gives its rows back; otherwise it rejoins the list for its height.
      if (end == 0) {
        markBlockFree(first, next);
      } else {
        // Put it back on the list for its height.
        insertCell(first, next);
      }
    } else if (end == 0) {
      removeCell(first, next);
      markBlockFree(first, next);
    }
  }

  private int findFreeRun(int width, int size) {
    Preconditions.b(size > 0);
    // A cell wider than a row can never fit.
    if (width > blockWidth) {
      // Unsatisfiable.
      return -1;
    }
    // Only blocks of exactly the requested height are searched.
    int block = rowHeads[size];
    int cell = -1, blockIndex = -1, blockStart = -1, rowStart = -1;
    while (block != -1) {
      int start = blockStart = getBlockStart(block);
      // Skips blocks whose used width or free-width hint rules out this width.
      if (start + width <= blockWidth && getBlockEnd(block) > width) {
        blockIndex = getBlockSlot(block);
        int blockOffset = blockIndex * blockWidth;
        rowStart = blockOffset;
        int blockEnd = rowStart + blockWidth;
        cell = findClearRun(usedCells, rowStart, blockEnd, width);
        if (cell != -1) {
          break;
        }
        // No free run of this width here; lower the hint.
        setCellFree(block, width);
      }
      block = getBlockNext(block);
    }
    if (cell == -1) {
      // Take a new block of rows.
      block = allocateRun(size);
      if (block == -1) {
        return -1;
      }
      insertCell(block, size);
      blockIndex = getBlockSlot(block);
      int blockOffset = blockIndex * blockWidth;
      // A new block starts at column 0 of its first row.
      rowStart = cell = blockOffset;
      blockStart = 0;
    }

    // Record the new cell and update the block.
    int N = cell + width, entries = N - cell;
    int node = takeCell();
    setCellPrev(node, cell - rowStart);
    setBlockNext(node, blockIndex);
    setCellNext(node, entries);
    setCellSize(node, size);
    int newEntries = blockStart + entries;
    setBlockSlot(block, newEntries);
    // A block with no width left moves to the active list so searches skip it.
    if (newEntries == blockWidth) {
      // full line
      removeCell(block, size);
      linkActive(block);
    }
    usedCells.set(cell, N);
    return node;
  }

  private int takeCell() {
    int off;
    // Grows by 1024 records when the free list is empty, so takeCell never fails.
    if (freeCellHead == -1) {
      growCells(INCREMENT_CELLS);
    }
    off = freeCellHead;
    freeCellHead = getCellPrev(off);
    setBlockPrev(off, -1);
    return off;
  }

  private int takeBlock() {
    int block;
    if (freeBlockHead == -1) {
      growBlocks(INCREMENT_BLOCKS);
    }
    block = freeBlockHead;
    freeBlockHead = getBlockNext(block);

    // Clears the next link so insertCell's precondition holds.
    setBlockStart(block, -1); // set links = nil to allow the block to be linked
    return block;
  }

  /**
   * Reserves {@code size} consecutive rows for a new block.
   *
   * @return the new block, or -1 if no rows are free
   */
  private int allocateRun(int size) {
    Preconditions.b(size > 0);

    // Needs size consecutive free rows; returns -1 without growing the grid.
    int off = findClearRun(usedBlocks, 0, rowCount, size);
    if (off == -1) {
      return -1;
    }

    int block = takeBlock();
    setCellRow(block, off);
    setCellCount(block, size);
    usedBlocks.set(off, off + size);
    // Only the first row records the owner; freeCell looks it up by that row.
    rowOwners[off] = block;
    return block;
  }

  private void setCellCount(int off, int size) {
    RenderConstants.set(RenderConstants.VALUE_FOUR, blockLinks, off, size);
  }

  private void setCellRow(int off, int block) {
    RenderConstants.set(RenderConstants.VALUE_THREE, blockLinks, off, block);
  }

  /**
   * Returns the start of the first clear run of {@code size} bits in
   * [windowStart, windowEnd), or -1.
   */
  private static int findClearRun(BitSet set, int windowStart, int windowEnd, int size) {
    // Jumps from each set bit to the next clear bit; e.g. bits 2..3 set, window 0..8, size 3 gives
    // 4.
    while (windowStart >= 0 && windowEnd - windowStart >= size) {
      int start = set.nextSetBit(windowStart);
      if (start == -1 || start - windowStart >= size) {
        return windowStart;
      }
      windowStart = set.nextClearBit(start);
    }
    return -1;
  }

  /**
   * Removes a block from the list for the given height.
   */
  private void removeCell(int block, int size) {
    Preconditions.b(block >= 0);
    Preconditions.b(block < capacity());
    Preconditions.b(size > 0);
    int prev = getBlockPrev(block), next = getBlockNext(block);
    // A block without a predecessor must be the head of the list for its height.
    Preconditions.b(prev != -1 || rowHeads[size] == block);
    Preconditions.b(next != -1 || rowTails[size] == block);
    int head = rowHeads[size];
    if (block == head) {
      if (next >= 0) {
        rowHeads[size] = next;
      } else {
        rowHeads[size] = -1;
      }
    }
    head = rowTails[size];
    if (block == head) {
      if (prev >= 0) {
        rowTails[size] = prev;
      } else {
        rowTails[size] = -1;
      }
    }
    if (prev != -1) {
      setBlockStart(prev, next);
    }
    if (next != -1) {
      setBlockEnd(next, prev);
    }

    setBlockEnd(block, -1);
    setBlockStart(block, -1);
  }

  /**
   * Appends a block to the list for the given height.
   */
  private void insertCell(int block, int size) {
    Preconditions.b(block >= 0);
    Preconditions.b(block < capacity());
    Preconditions.b(size > 0);
    Preconditions.b(getBlockNext(block) == -1);
    Preconditions.b(getBlockPrev(block) == -1);
    int tail = rowTails[size];
    // An empty list gets the block as both head and tail.
    if (tail == -1) {
      rowHeads[size] = block;
      rowTails[size] = block;
      return;
    }
    setBlockEnd(block, tail);
    setBlockStart(block, -1);
    setBlockStart(tail, block);
    rowTails[size] = block;
    return;
  }

  private void markBlockFree(int block, int size) {
    Preconditions.b(block >= 0);
    Preconditions.b(block < capacity());
    Preconditions.b(size > 0);
    // The block must have no used width left.
    Preconditions.b(getBlockStart(block) == 0);
    int x = getBlockSlot(block);
    rowOwners[x] = -1;
    usedBlocks.clear(x, x + size);
    initBlock(block);
  }

  private int cellCapacity() {
    return cellLinks.length / CellLinks.LINK_COUNT;
  }

  private int capacity() {
    return blockLinks.length / RenderConstants.VALUE_COUNT;
  }

  private void initCell(int off) {
    Preconditions.b(off >= 0);
    Preconditions.b(off < cellCapacity());
    setCellPrev(off, 0);
    setBlockNext(off, 0);
    setCellNext(off, 0);
    setCellSize(off, 0);
    // Push onto the free cell list.
    setBlockPrev(off, freeCellHead);
    freeCellHead = off;
  }

  private void initBlock(int block) {
    Preconditions.b(block >= 0);
    Preconditions.b(block < capacity());
    setCellRow(block, 0);
    setCellCount(block, 0);
    setBlockSlot(block, 0);
    setCellFree(block, blockWidth);

    // Push onto the free block list.
    setBlockStart(block, freeBlockHead);
    setBlockEnd(block, -1);
    freeBlockHead = block;
  }

  private void unlinkBlock(int block) {
    Preconditions.b(block >= 0);
    Preconditions.b(block < capacity());
    // Only the block with no predecessor may be activeTail, so the list is walked from there.
    Preconditions.b(getBlockPrev(block) != -1 || activeTail == block);
    int prev = getBlockPrev(block), next = getBlockNext(block);
    if (block == activeTail) {
      activeTail = next;
    }
    if (prev != -1) {
      setBlockStart(prev, next);
    }
    if (next != -1) {
      setBlockEnd(next, prev);
    }
    setBlockEnd(block, -1);
    setBlockStart(block, -1);
  }

  /** Sets the number of rows spanned by the cell. */
  private void setCellSize(final int off, int i) {
    CellLinks.set(CellLinks.LINK_E, cellLinks, off, i);
  }
  /** Returns the previous block in the list holding the block. */
  private int getBlockPrev(final int off) {
    return RenderConstants.get(RenderConstants.VALUE_TWO, blockLinks, off);
  }
  /** Returns the next block in the list holding the block. */
  private int getBlockNext(final int off) {
    return RenderConstants.get(RenderConstants.VALUE_ONE, blockLinks, off);
  }
  /** Returns the used width of the block. */
  private int getBlockStart(int off) {
    return RenderConstants.get(RenderConstants.VALUE_FIVE, blockLinks, off);
  }
  /** Sets the next block in the list holding the block. */
  private void setBlockStart(final int off, int start) {
    RenderConstants.set(RenderConstants.VALUE_ONE, blockLinks, off, start);
  }
  /** Returns the free-width hint of the block. */
  private int getBlockEnd(int off) {
    return RenderConstants.get(RenderConstants.VALUE_SIX, blockLinks, off);
  }
  /** Sets the previous block in the list holding the block. */
  private void setBlockEnd(final int off, int end) {
    RenderConstants.set(RenderConstants.VALUE_TWO, blockLinks, off, end);
  }
  /** Returns the first row of the block. */
  private int getBlockSlot(int off) {
    return RenderConstants.get(RenderConstants.VALUE_THREE, blockLinks, off);
  }
  /** Sets the used width of the block. */
  private void setBlockSlot(int block, int slot) {
    RenderConstants.set(RenderConstants.VALUE_FIVE, blockLinks, block, slot);
  }
  /** Sets the free-width hint of the block. */
  private void setCellFree(final int off, int free) {
    RenderConstants.set(RenderConstants.VALUE_SIX, blockLinks, off, free);
  }

  private static final int INCREMENT_CELLS = 1024;
  private static final int INCREMENT_BLOCKS = 128;
  private static final int INITIAL_LINE_ENDS = 1024;
  private static final int INITIAL_CELLS = INITIAL_LINE_ENDS;
  private static final int INITIAL_BLOCKS = INITIAL_LINE_ENDS / 8;

  /** Rows taken by blocks. */
  private BitSet usedBlocks;

  /**
   * Used columns. Row i occupies bits in the range [i * blockWidth, (i + 1) * blockWidth).
   */
  private BitSet usedCells;

  /** The block starting at each row, or -1. */
  private int[] rowOwners;

  /** Stores the head of the linked list of free blocks. */
  private int freeBlockHead;

  /** Head of the list of non-full blocks for each height. */
  private int[] rowHeads;
  /** Tail of the list of non-full blocks for each height. */
  private int[] rowTails;

  /** Head of the list of full blocks. */
  private int activeTail;

  /** Block records, RenderConstants.VALUE_COUNT ints each. */
  private int[] blockLinks;
  /** Head of the linked list of free cells. */
  private int freeCellHead;
  /** Cell records, CellLinks.LINK_COUNT ints each. */
  private int[] cellLinks;
}
