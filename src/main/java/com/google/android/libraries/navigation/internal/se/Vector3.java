/*
 * Mutable three-component float vector whose backing array has four slots. Only the first three
 * are read or written here, and the fourth stays 0 unless other code sets it, as
 * Matrix4.transformVector does when it writes 1 there before multiplying.
 */
package com.google.android.libraries.navigation.internal.se;

import java.util.Arrays;

public final class Vector3 {
  /**
   * Public array that matrix code reads and writes directly, including index 3.
   */
  public final float[] values;

  public Vector3() {
    this.values = new float[4];
    this.values[0] = 0;
    this.values[1] = 0;
    this.values[2] = 0;
  }

  public final Vector3 add(Vector3 toAdd) {
    this.values[0] += toAdd.values[0];
    this.values[1] += toAdd.values[1];
    this.values[2] += toAdd.values[2];
    return this;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj instanceof Vector3) {
      // All four slots are compared, so the spare fourth entry also affects equality.
      return Arrays.equals(((Vector3) obj).values, this.values);
    }
    return false;
  }

  /**
   * Copies only the first three entries, so the copy's fourth slot is 0 even if the other vector's
   * is not.
   */
  public Vector3(Vector3 other) {
    this.values = new float[4];
    this.values[0] = other.values[0];
    this.values[1] = other.values[1];
    this.values[2] = other.values[2];
  }

  // Multiplies x, y and w by the given factor.
  public final Vector3 scale(float scale) {
    this.values[0] *= scale;
    this.values[1] *= scale;
    this.values[2] *= scale;
    return this;
  }

  // Stores the given x, y and w.
  public final void set(float x, float y, float w) {
    values[0] = x;
    values[1] = y;
    values[2] = w;
  }

  @Override
  public final String toString() {
    return "["
        + this.values[0]
        + ", "
        + this.values[1]
        + ", "
        + this.values[2]
        + "]";
  }

  // Creates (x, y, w) from the given arguments.
  public Vector3(float x, float y, float w) {
    this.values = new float[4];
    this.values[0] = x;
    this.values[1] = y;
    this.values[2] = w;
  }
}
