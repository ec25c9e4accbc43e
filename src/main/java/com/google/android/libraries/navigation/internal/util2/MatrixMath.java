/*
 * Float 4x4 matrix helpers working on arrays in the column-major layout used by
 * android.opengl.Matrix, where element (row r, column c) sits at offset + c * 4 + r. One shared
 * 16-float scratch array, locked by synchronizing on itself, holds intermediate results for the
 * aliased product and for rotation. multiplyMMChecked picks a direct, in-place or scratch path
 * according to which arrays alias.
 */
package com.google.android.libraries.navigation.internal.util2;

public final class MatrixMath {
  private static final float[] SCRATCH = new float[16];

  /**
   * Euclidean length; for example (3, 4, 0) gives 5.
   */
  public static float length(float x, float y, float z) {
    return (float) Math.sqrt((x * x) + (y * y) + (z * z));
  }

  public static void multiplyMV(float[] out, int offsetOut, float[] leftMat, int offsetMat,
      float[] rightVector, int offsetVector) {
    final int m = offsetMat;
    final int v = offsetVector;
    // All four results are held in locals before any store, so out may be the same region as
    // rightVector.
    float result0 = leftMat[m + 0] * rightVector[v + 0] + leftMat[m + 4] * rightVector[v + 1]
        + leftMat[m + 8] * rightVector[v + 2] + leftMat[m + 12] * rightVector[v + 3];
    float result1 = leftMat[m + 1] * rightVector[v + 0] + leftMat[m + 5] * rightVector[v + 1]
        + leftMat[m + 9] * rightVector[v + 2] + leftMat[m + 13] * rightVector[v + 3];
    float result2 = leftMat[m + 2] * rightVector[v + 0] + leftMat[m + 6] * rightVector[v + 1]
        + leftMat[m + 10] * rightVector[v + 2] + leftMat[m + 14] * rightVector[v + 3];
    float result3 = leftMat[m + 3] * rightVector[v + 0] + leftMat[m + 7] * rightVector[v + 1]
        + leftMat[m + 11] * rightVector[v + 2] + leftMat[m + 15] * rightVector[v + 3];
    out[offsetOut] = result0;
    out[offsetOut + 1] = result1;
    out[offsetOut + 2] = result2;
    out[offsetOut + 3] = result3;
  }

  /**
   * Computes lhs times rhs one row at a time: row i of lhs is copied to locals before row i of
   * result is written. That lets result share lhs at the same offset, but not rhs, whose columns
   * are read on every pass.
   */
  private static void multiplyMM(float[] result, int resultOffset, float[] lhsMat,
      int lhsMatOffset, float[] rhsMat, int rhsMatOffset) {
    for (int i = 0; i < 4; i++) {
      final float rhsi0 = lhsMat[lhsMatOffset + 0 + i];
      final float rhsi1 = lhsMat[lhsMatOffset + 4 + i];
      final float rhsi2 = lhsMat[lhsMatOffset + 8 + i];
      final float rhsi3 = lhsMat[lhsMatOffset + 12 + i];
      for (int j = 0; j < 4; j++) {
        final int rhsij = rhsMatOffset + j * 4;
        result[resultOffset + j * 4 + i] = rhsMat[rhsij + 0] * rhsi0 + rhsMat[rhsij + 1] * rhsi1
            + rhsMat[rhsij + 2] * rhsi2 + rhsMat[rhsij + 3] * rhsi3;
      }
    }
  }

  private static void multiplySynchronized(float[] result, int resultOffset, float[] lhsMat,
      int lhsMatOffset, float[] rhsMat, int rhsMatOffset) {
    // The lock keeps another caller from overwriting the scratch product before it is copied out.
    synchronized (SCRATCH) {
      multiplyMM(SCRATCH, 0, lhsMat, lhsMatOffset, rhsMat, rhsMatOffset);
      System.arraycopy(SCRATCH, 0, result, resultOffset, 16);
    }
  }

  public static void multiplyMMChecked(float[] result, int resultOffset, float[] lhsMat,
      int lhsMatOffset, float[] rhsMat, int rhsMatOffset) {
    // Only aliasing with rhs needs care; when result is lhs alone, multiplyMM handles it directly.
    if (result == rhsMat) {
      if (result == lhsMat || resultOffset != rhsMatOffset) {
        multiplySynchronized(result, resultOffset, lhsMat, lhsMatOffset, rhsMat, rhsMatOffset);
      } else {
        multiplyInPlace(lhsMat, lhsMatOffset, result, resultOffset);
      }
    } else {
      multiplyMM(result, resultOffset, lhsMat, lhsMatOffset, rhsMat, rhsMatOffset);
    }
  }

  /**
   * The outer index walks the four columns of the right matrix. Each column is copied to locals
   * and then overwritten with lhs times that column, so the product replaces rhs without a scratch
   * buffer.
   */
  private static void multiplyInPlace(float[] lhsMat, int lhsMatOffset, float[] rhsVector,
      int rhsVectorOffset) {
    for (int row = 0; row < 4; row++) {
      final int rhsi = row * 4 + rhsVectorOffset;
      final float rhsi0 = rhsVector[rhsi + 0];
      final float rhsi1 = rhsVector[rhsi + 1];
      final float rhsi2 = rhsVector[rhsi + 2];
      final float rhsi3 = rhsVector[rhsi + 3];
      for (int column = 0; column < 4; column++) {
        rhsVector[rhsi + column] = lhsMat[lhsMatOffset + 0 + column] * rhsi0
            + lhsMat[lhsMatOffset + 4 + column] * rhsi1 + lhsMat[lhsMatOffset + 8 + column] * rhsi2
            + lhsMat[lhsMatOffset + 12 + column] * rhsi3;
      }
    }
  }

  private static void setRotate(float[] rm, int rmOffset, float a, float x, float y, float z) {
    android.opengl.Matrix.setRotateM(rm, 0, a, x, y, z);
  }

  public static void rotateM(float[] resultMat, int resultMatOffset, float degrees, float x,
      float y, float z) {
    // The rotation occupies the scratch array until the multiply finishes, so both steps run under
    // one lock. The result is resultMat post-multiplied by the rotation.
    synchronized (SCRATCH) {
      setRotate(SCRATCH, 0, degrees, x, y, z);
      multiplyMM(resultMat, resultMatOffset, resultMat, resultMatOffset, SCRATCH, 0);
    }
  }

  public static void translateM(float[] resultMat, int resultMatOffset, float x, float y, float z) {
    android.opengl.Matrix.translateM(resultMat, resultMatOffset, x, y, z);
  }

  public static void scaleM(float[] resultMat, int resultMatOffset, float x, float y, float z) {
    android.opengl.Matrix.scaleM(resultMat, resultMatOffset, x, y, z);
  }
}
