/*
 * Mutable 3×3 float matrix that starts as the identity, with its nine values stored row by row.
 */
package com.google.android.libraries.navigation.internal.se;

public final class Matrix3 {
  public final float[] values;

  public Matrix3() {
    this.values = new float[9];
    this.values[0] = 1.0f;
    this.values[1] = 0.0f;
    this.values[2] = 0.0f;
    this.values[3] = 0.0f;
    this.values[4] = 1.0f;
    this.values[5] = 0.0f;
    this.values[6] = 0.0f;
    this.values[7] = 0.0f;
    this.values[8] = 1.0f;
  }

  /**
   * Copies all nine entries from the argument and returns this so calls can be chained.
   */
  public final Matrix3 set(Matrix3 matrix3) {
    System.arraycopy(matrix3.values, 0, this.values, 0, 9);
    return this;
  }

  @Override
  public final String toString() {
    StringBuilder result = new StringBuilder();

    // One line per group of three consecutive values.
    for (int i = 0; i < 9; i += 3) {
      result.append(this.values[i] + ", " +
          this.values[i + 1] + ", " +
          this.values[i + 2] + "\n");
    }
    return result.toString();
  }

  public final Matrix3 setIdentity() {
    values[0] = 1f;
    values[1] = 0f;
    values[2] = 0f;
    values[3] = 0f;
    values[4] = 1f;
    values[5] = 0f;
    values[6] = 0f;
    values[7] = 0f;
    values[8] = 1f;
    return this;
  }

  /**
   * Index is row * 3 + col; for example, row 1 and col 2 writes values[5].
   */
  public final void setElement(int row, int col, float x) {
    values[row * 3 + col] = x;
  }
}
