package com.google.android.libraries.navigation.internal.navstate2;

import com.google.android.libraries.navigation.internal.abk.g_2;
import com.google.android.libraries.navigation.internal.abk.h;

/** A leaf node holding sorted rule indices; it reports itself as a leaf. */
final class LeafNode extends ConfigNode {
  LeafNode(h indices) {
    this.indices = indices;
  }

  @Override
  public final ConfigNode child(int resourceId) {
    // A leaf has no children, so every lookup from here ends at EMPTY.
    return EMPTY;
  }

  @Override
  public boolean isLeaf() {
    return true;
  }

  // Returns a node with the index added in sorted order, or this node if the index is
  // already present.
  final LeafNode addIndex(int index) {
    // Expects indices sorted ascending. Example: [2, 5, 9] plus 7 gives [2, 5, 7, 9]; plus 5
    // returns this node.
    h ref = indices;
    g_2 copy = h.b(ref.a() + 1);
    for (int i = 0; i != ref.a(); ++i) {
      int j = ref.a(i);
      if (j == index) {
        return this;
      }
      if (j > index) {
        copy.a(index).a(j);
        // Copy the remaining indices.
        for (++i; i < ref.a(); ++i) {
          copy.a(ref.a(i));
        }
        return new LeafNode(copy.a());
      }
      copy.a(j);
    }
    // Reached only when every index is smaller, so the new index goes last.
    return new LeafNode(copy.a(index).a());
  }

  @Override
  public final void visit(Receiver visitor) {
    visitor.accept(indices);
  }

  public final h indices;
}
