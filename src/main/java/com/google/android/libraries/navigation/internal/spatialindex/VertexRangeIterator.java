/*
 * Turns the leaves from LeafIterator into vertex indices within firstVertexIndex..lastVertexIndex:
 * each leaf yields its vertices from max(leaf start, start) up to the next leaf's first vertex,
 * capped at the path's last vertex and at end. Runs from adjacent leaves repeat that shared
 * vertex, while a skipped leaf shows as a jump greater than one, which the PolylineIndex queries
 * use to start a new run.
 */
package com.google.android.libraries.navigation.internal.spatialindex;

import com.google.android.libraries.geo.mapcore.api.model.Bounds;
import com.google.android.libraries.navigation.internal.base.Preconditions;

import java.util.Iterator;

final class VertexRangeIterator implements Iterator {
	private final PolylineIndex tree;
   private final LeafIterator leaves;
   private final int start;
   private final int end;
   private int current;
   private int rangeEnd;
   
  public VertexRangeIterator(
      PolylineIndex polylineIndex, Bounds roi, int firstVertexIndex, int lastVertexIndex) {
    this.tree = polylineIndex;
	Preconditions.checkArgument(firstVertexIndex <= lastVertexIndex);
    leaves = new LeafIterator(polylineIndex, roi, polylineIndex.leafNodeOf(firstVertexIndex));
    start = firstVertexIndex;
    end = lastVertexIndex;
    current = -1;
    // Both at -1 make the first advance fetch a leaf.
    rangeEnd = -1;
    advance();
  }

  private Integer nextVertex() {
    if (!hasNext()) {
      throw new IndexOutOfBoundsException();
    }
    int e = current;
    advance();
    return e;
  }

  private void advance() {
    int next = current;
    if (next >= end || next >= rangeEnd) {
      if (next < end && leaves.hasNext()) {
        next = (Integer) leaves.next();
        next = tree.nodeStartOf(next);
        current = Math.max(next, start);
        // Also yields the first vertex of the following leaf, completing the last segment.
        rangeEnd = Math.min(next + 8, tree.path.coords.length / 2 - 1);
        // A leaf starting past end ends iteration, since later leaves start even further on.
        if (current > end) {
          current = -1;
          rangeEnd = -1;
        }
      } else {
        current = -1;
        rangeEnd = -1;
      }
    } else {
      current = next + 1;
    }
  }

@Override public boolean hasNext() {
    return current >= 0;
  }

@Override public  Object next() {
  return nextVertex();
}

@Override public void remove() {
    throw new UnsupportedOperationException();
  }
   
  
}
