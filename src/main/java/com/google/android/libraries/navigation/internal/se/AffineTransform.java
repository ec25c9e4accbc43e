/*
 * Keeps a 2D affine transform as six floats, composes scales, translations and rotations into it,
 * and maps (x, y) point pairs through it. Each operation first writes its elementary matrix into
 * the delta scratch array. Pre operations then multiply it on the right, so it acts on points
 * before the existing transform. Post operations multiply it on the left, so it acts after. Before
 * multiplying, the old matrix is copied into result so that multiply never reads the array it is
 * writing. Instances reuse their scratch arrays across calls, so one instance must not be mutated
 * from two threads at once.
 */
package com.google.android.libraries.navigation.internal.se;

public final class AffineTransform {
  /**
   * Current transform, stored in the layout described below; it starts as the identity.
   */
  private final float[] matrix = new float[6];
  /**
   * Scratch copy of the previous matrix while a composition is in progress.
   */
  private final float[] result = new float[6];
  /**
   * Elementary transform filled in by the build methods just before composing.
   */
  private final float[] delta = new float[6];
  private static final float[] IDENTITY = new float[] {1, 0, 0, 0, 1, 0};

  /*
   * Matrix Layout:
   *   m[0], m[1], m[2], m[3], m[4], m[5]
   *    a,     b,    tx,    c,    d,   ty
   *
   *  ⎡a   b   tx⎤
   *  ⎢c   d   ty⎥
   *  ⎣0   0   1 ⎦
   */

  public AffineTransform() {
    copy(IDENTITY, matrix);
  }

  private static void copy(float[] fromAffine, float[] toAffine) {
    toAffine[0] = fromAffine[0];
    toAffine[1] = fromAffine[1];
    toAffine[2] = fromAffine[2];
    toAffine[3] = fromAffine[3];
    toAffine[4] = fromAffine[4];
    toAffine[5] = fromAffine[5];
  }

  /**
   * Computes matrix = old × delta, so delta acts on points first. For example, scale 2 followed by
   * preTranslate(1, 0) gives tx = 2, which maps x to 2(x + 1).
   */
  private final void composeDelta() {
    copy(matrix, result);
    multiply(result, delta, matrix);
  }

  private final void buildScale(float sx, float sy) {
    delta[0] = sx;
    delta[1] =  0;
    delta[2] =  0;
    delta[3] =  0;
    delta[4] = sy;
    delta[5] =  0;
  }

  private final void buildTranslate(float dx, float dy) {
    delta[0] = 1;
    delta[1] = 0;
    delta[2] = dx;
    delta[3] = 0;
    delta[4] = 1;
    delta[5] = dy;
  }

  /**
   * Each pair is read into x and y before being overwritten, so dst and src may be the same array.
   * For example, after preTranslate(2, 3) on the identity, [1, 1] becomes [3, 4].
   */
  public final void transformPoints(float[] dst, float[] src) {
    // Data assumed to be in pairs (x, y).  This also means that the length of the
    // destination and source arrays must be even.
    if (dst.length % 2 != 0 || dst.length != src.length) {
      throw new IllegalArgumentException(
          "Destination and source arrays must be of an even, equal length.");
    }

    float x;
    float y;
    int radical;

    int len = src.length / 2;
    for (int i = 0; i < len; i++) {
      radical = 2 * i;
      x = src[radical];
      y = src[radical+1];

      dst[radical] = matrix[0] * x + matrix[1] * y + matrix[2];
      dst[radical+1] = matrix[3] * x + matrix[4] * y + matrix[5];
    }
  }

  public final void preTranslate(float dx, float dy) {
    buildTranslate(dx, dy);
    composeDelta();
  }

  @Override
  public final String toString() {
    StringBuilder result = new StringBuilder();

    // Print matrix (as if it was a 3x3 matrix).
    for (int i = 0; i < 6; i += 3) {
      result.append(this.matrix[i]);
      result.append(", ");
      result.append(this.matrix[i + 1]);
      result.append(", " );
      result.append(this.matrix[i + 2]);
      result.append("\n");
    }
    return result.toString();
  }

  public final void preScale(float sx, float sy) {
    buildScale(sx, sy);
    composeDelta();
  }

  /**
   * Computes matrix = delta × old, so delta acts after the existing transform. For example, scale
   * 2 followed by postTranslate(1, 0) gives tx = 1, which maps x to 2x + 1.
   */
  private final void postConcat() {
    copy(matrix, result);
    multiply(delta, result, matrix);
  }

  /**
   * Multiplies two affine matrices and treats the third row as 0 0 1. The result array must differ
   * from both inputs, because entries are written while the inputs are still being read.
   */
  private static void multiply(float[] matrix1, float[] matrix2, float[] result) {
    result[0] = matrix1[0] * matrix2[0] + matrix1[1] * matrix2[3];
    result[1] = matrix1[0] * matrix2[1] + matrix1[1] * matrix2[4];
    result[2] = matrix1[0] * matrix2[2] + matrix1[1] * matrix2[5] + matrix1[2];
    result[3] = matrix1[3] * matrix2[0] + matrix1[4] * matrix2[3];
    result[4] = matrix1[3] * matrix2[1] + matrix1[4] * matrix2[4];
    result[5] = matrix1[3] * matrix2[2] + matrix1[4] * matrix2[5] + matrix1[5];
  }

  public final void postTranslate(float dx, float dy) {
    buildTranslate(dx, dy);
    postConcat();
  }

  private final void buildRotate(float radians) {
    float sin = (float) Math.sin(radians);
    float cos = (float) Math.cos(radians);
    delta[0] =  cos;
    delta[1] = -sin;
    delta[2] =    0;
    delta[3] =  sin;
    delta[4] =  cos;
    delta[5] =    0;
  }

  public final void postRotate(float radians) {
    // A zero angle would compose with the identity, so that case is skipped.
    if (radians != 0) {
      buildRotate(radians);
      postConcat();
    }
  }

  public final void postScale(float sx, float sy) {
    buildScale(sx, sy);
    postConcat();
  }

  public final void set(AffineTransform affineTransform) {
    copy(affineTransform.matrix, matrix);
  }

  public final void reset() {
    copy(IDENTITY, matrix);
  }

  /**
   * Inverts the 2×2 linear part by dividing by its determinant, then sets the translation to minus
   * that inverse applied to (tx, ty). For example, a = d = 2 and tx = 4 give a = d = 0.5 and tx =
   * -2. All values are read before result is written, so result may be this. If the determinant is
   * exactly zero, the method returns false and leaves result unchanged.
   */
  public final boolean invertTo(AffineTransform result) {
    float determinant = matrix[0] * matrix[4] - matrix[1] * matrix[3];
    if (determinant == 0) return false;

    float a = matrix[4] / determinant;
    float b = -matrix[1] / determinant;
    float c = -matrix[3] / determinant;
    float d = matrix[0] / determinant;
    float tx = -(matrix[2] * a + matrix[5] * b);
    float ty = -(matrix[2] * c + matrix[5] * d);

    result.matrix[0] = a;
    result.matrix[1] = b;
    result.matrix[2] = tx;
    result.matrix[3] = c;
    result.matrix[4] = d;
    result.matrix[5] = ty;

    return true;
  }
}
