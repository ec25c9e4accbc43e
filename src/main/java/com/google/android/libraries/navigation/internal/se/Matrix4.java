package com.google.android.libraries.navigation.internal.se;

import android.opengl.Matrix;

import com.google.android.libraries.navigation.internal.sg.MatrixMath;

/**
 * 4x4 matrix in the column-major layout used by android.opengl.Matrix, so the translation sits in
 * slots 12 to 14. isIdentity is a shortcut flag: every method that changes values must either
 * clear it or keep it accurate.
 */
public final class Matrix4 {
  public final float[] values;
  public boolean isIdentity;

  public Matrix4() {
    this.values = new float[16];
    this.values[0] = 1.0f;
    this.values[1] = 0.0f;
    this.values[2] = 0.0f;
    this.values[3] = 0.0f;
    this.values[4] = 0.0f;
    this.values[5] = 1.0f;
    this.values[6] = 0.0f;
    this.values[7] = 0.0f;
    this.values[8] = 0.0f;
    this.values[9] = 0.0f;
    this.values[10] = 1.0f;
    this.values[11] = 0.0f;
    this.values[12] = 0.0f;
    this.values[13] = 0.0f;
    this.values[14] = 0.0f;
    this.values[15] = 1.0f;
    this.isIdentity = true;
  }

  /*
   * Multiply this matrix by another matrix input and store the result in a third output matrix.
   */
  public final Matrix4 multiply(Matrix4 result, Matrix4 in) {
    // When one side is flagged as identity, the product is just a copy of the other side, and its
    // flag carries over.
    if (this.isIdentity) {
      result.set(in);
    } else if (in.isIdentity) {
      result.set(this);
    } else {
      MatrixMath.multiply(result.values, 0, values, 0, in.values, 0);
      result.isIdentity = false;
    }
    return result;
  }

  /*
   * Set the translation fields.
   */
  public final Matrix4 setTranslation(float x, float y, float z) {
    values[12] = x;
    values[13] = y;
    values[14] = z;
    isIdentity = false;
    return this;
  }

  /*
   * Apply a translation by (x, y, z).
   */
  public final Matrix4 translate(float x, float y, float z) {
    MatrixMath.translate(values, 0, x, y, z);
    isIdentity = false;
    return this;
  }

  /*
   * Concatenate this matrix with a rotation of the given angle about the axis given by normal.
   */
  public final Matrix4 rotate(Vector3 normal, float angle) {
    MatrixMath.rotate(values, 0, angle, normal.values[0], normal.values[1], normal.values[2]);
    isIdentity = false;
    return this;
  }

  /*
   * Scale by x, y and z.
   */
  public final Matrix4 scale(float x, float y, float z) {
    MatrixMath.scale(values, 0, x, y, z);
    isIdentity = false;
    return this;
  }

  /*
   * Copy another matrix into this one.
   */
  public final Matrix4 set(Matrix4 toSet) {
    System.arraycopy(toSet.values, 0, values, 0, 16);
    // The flag is copied along with the values so that the identity shortcut in multiply stays
    // valid.
    this.isIdentity = toSet.isIdentity;
    return this;
  }

  /*
   * Set this to the identity matrix.
   */
  public final Matrix4 setIdentity() {
    Matrix.setIdentityM(values, 0);
    isIdentity = true;
    return this;
  }

  /*
   * Multiply the vector (with w set to 1) by this matrix and store the product in result.
   */
  public final Vector3 transformVector(Vector3 result, Vector3 vect) {
    // Sets w = 1 on the input vector itself, which modifies the caller's vector, so that the
    // translation column takes part in the product.
    vect.values[3] = 1;
    MatrixMath.transformVector(result.values, 0, values, 0, vect.values, 0);
    return result;
  }

  private static String matrixToString(float[] m) {
    StringBuilder result = new StringBuilder();

    // Print matrix in column-major order
    for (int i = 0; i < 16; i++) {
      // Values are printed in storage order, so each printed line is one column of the matrix, not
      // one row.
      result.append(m[i] + "  ");
      if (i % 4 == 3) result.append("\n");
    }
    return result.toString();
  }

  @Override
  public final String toString() {
    return matrixToString(values);
  }
}
