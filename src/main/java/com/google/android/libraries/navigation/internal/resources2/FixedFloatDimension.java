/*
 * Holds one constant float and compares it by its raw bits.
 */
package com.google.android.libraries.navigation.internal.resources2;

/** Implementation of FloatValue for a fixed value. */
final class FixedFloatDimension extends FloatValue {
  private final float value;

  FixedFloatDimension(float value) {
    this.value = value;
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof FloatValue) {
      FloatValue that = (FloatValue) object;
      // Bit comparison makes NaN equal NaN and 0.0f unequal to -0.0f, and accepts any FloatValue
      // whose getValue has the same bits.
      return Float.floatToIntBits(this.value) == Float.floatToIntBits(that.getValue());
    }
    return false;
  }

  @Override
  float getValue() {
    return value;
  }

  @Override
  public int hashCode() {
    // Mixes the same bits that equals compares, so equal values get equal hashes.
    return (Float.floatToIntBits(this.value) ^ 1000003);
  }

  @Override
  public String toString() {
    return "FixedFloatDimensionViewPropertyValue{"
        + "value=" + value
        + '}';
  }
}
