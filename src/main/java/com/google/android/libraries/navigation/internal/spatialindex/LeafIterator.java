/*
 * Iterates, in ascending order, the leaf node indices of PolylineIndex's implicit binary tree
 * (children of i at 2i+1 and 2i+2) whose boxes intersect bounds. It descends depth-first, left
 * before right, keeping deferred right children on a stack and dropping any subtree whose box
 * misses. The constructor primes current, so callers check hasNext before next.
 */
package com.google.android.libraries.navigation.internal.spatialindex;

import com.google.android.libraries.geo.mapcore.api.model.Bounds;
import com.google.android.libraries.navigation.internal.base.Preconditions;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Iterator;

final class LeafIterator implements Iterator {
	private final PolylineIndex tree;
   /**
    * Stack of right children still to visit.
    */
   private final Deque<Integer> pending;
   private final Bounds bounds;
   private final int startLeaf;
   /**
    * Leaf to return next, or -1 once exhausted.
    */
   private int current;
   
  public LeafIterator(PolylineIndex tree, Bounds roi2, int startLeaf) {
    this.tree = tree;
	pending = new ArrayDeque<>();
    bounds = roi2;
    int checkItemIndex = 0;
    this.startLeaf = startLeaf;
    pending.add(checkItemIndex);
    current = -1;
    // An absent startLeaf node, as when it lies past the last node, leaves current at -1 and
    // yields nothing.
    if (this.tree.hasNode(startLeaf)) {
      advance();
    }
  }

  private void advance() {
    if (pending.isEmpty()) {
      current = -1;
      return;
    }
    current = Preconditions.checkNotNull(pending.pollFirst()).intValue();
    for (; ; ) {
      if (tree.hasNode(current) && tree.nodes[current].intersects(bounds)) {
        if (tree.isLeaf(current)) {
          return;
        }
        // Right child; for node 1 the children are 3 and 4.
        int child = (current << 1) + 2;
        // If the right child's first leaf is not after startLeaf, the left subtree lies wholly
        // before it and is skipped; otherwise the right child is deferred and the left visited.
        if (tree.nodeIndexOf(child) <= startLeaf) {
          current = child;
          continue;
        }
        pending.offerFirst(child);
        current = (current << 1) + 1;
        continue;
      }
      if (pending.isEmpty()) {
        current = -1;
        return;
      }
      current = Preconditions.checkNotNull(pending.pollFirst()).intValue();
      continue;
    }
  }

  public Integer nextIndex() {
    if (!hasNext()) {
      throw new IndexOutOfBoundsException();
    }
    int e = current;
    advance();
    return e;
  }

@Override public boolean hasNext() {
    return current >= 0;
  }

@Override public  Object next() {
  return nextIndex();
}

@Override public void remove() {
    throw new UnsupportedOperationException();
  }
	   
}
