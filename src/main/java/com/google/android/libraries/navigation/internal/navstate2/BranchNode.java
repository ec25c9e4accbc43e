/*
 * Stem node of the lookup tree: child looks the id up in children and returns ConfigNode.EMPTY,
 * never null, when nothing is found.
 */
package com.google.android.libraries.navigation.internal.navstate2;

import com.google.android.libraries.navigation.internal.ajc.bg_2;

// A "stem" node in the tree.
final class BranchNode extends ConfigNode {
  BranchNode() {
    this.children = new bg_2<ConfigNode>();
  }

  @Override
  public final ConfigNode child(int resourceId) {
    ConfigNode node = children.c(resourceId);
    return node == null ? EMPTY : node;
  }

  public final bg_2<ConfigNode> children;
}
