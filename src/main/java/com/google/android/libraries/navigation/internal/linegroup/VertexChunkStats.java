package com.google.android.libraries.navigation.internal.linegroup;

/**
 * Vertex chunk generation stats structure. Provides metrics on how many vertices are involved in
 * the creation of a vertex chunk in a legend tile.
 */
public final class VertexChunkStats {
  /**
   * Fields start at zero; VertexChunkPlanner adds to them directly, only for non-advancing items.
   */
  public int inputVertexCount = 0;
  public int outputVertexChunksCount = 0;
  public int outputVertexIndexChunksCount = 0;

  public VertexChunkStats() {}

  @Override
  public String toString() {
    return "InputVertexCount: " + inputVertexCount + "\n" + "OutputVertexChunksCount: "
    + outputVertexChunksCount + "\n" + "OutputVertexIndexChunksCount: "
    + outputVertexIndexChunksCount + "\n";
  }
}
