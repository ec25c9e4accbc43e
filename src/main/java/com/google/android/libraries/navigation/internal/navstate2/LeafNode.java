package com.google.android.libraries.navigation.internal.navstate2;

/** A node that returns itself for every child and reports itself as a leaf. */
final class LeafNode extends ConfigNode {
  @Override
  public ConfigNode child(int part) {
    return this;
  }

  @Override
  public boolean isLeaf() {
    return true;
  }
}
