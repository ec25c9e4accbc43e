package com.google.android.libraries.navigation.internal.linegroup;

/** Generic interface for objects which may be sources of vertex count information. */
public interface VertexCountSource {
  public int getInputVertexCount();

  /**
   * No accessor is declared for the index chunk count.
   */
  public int getOutputVertexChunksCount();
}
