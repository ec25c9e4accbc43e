/*
 * Keeps the lowest distance seen so far and the insertion positions that gave it, for StyleSpec's
 * layer search.
 */
package com.google.android.libraries.navigation.internal.spatialindex;

final class InsertionResult {
  public int bestCost;
  public final int[] bestIndices;

  InsertionResult(int N) {
    bestCost = Integer.MAX_VALUE;
    bestIndices = new int[N];
  }

  final void update(int[] i, int distance) {
    // Strict less-than keeps the first candidate among equal costs.
    if (distance < bestCost) {
      bestCost = distance;
      System.arraycopy(i, 0, bestIndices, 0, i.length);
    }
  }
}
