/*
 * Fixed SP or DIP dimension stored as one Android complex int (unit, radix and mantissa), which
 * TypedValue converts to pixels against the context's display metrics on each call; equality and
 * hashing use that encoded int.
 */
package com.google.android.libraries.navigation.internal.resources2;

import android.content.Context;
import android.util.TypedValue;

import java.math.RoundingMode;

/**
 * {@link Dimension} that always returns the same value.
 */
public final class DimensionValue implements Dimension {

  /** Returns a dimension containing the given number of scalable pixels (SP). */
  public static DimensionValue ofSp(double value) {
    return new DimensionValue(encode(TypedValue.COMPLEX_UNIT_SP, value));
  }

  /** Returns a dimension containing the given number of device-independent (DIP) pixels. */
  public static DimensionValue ofDip(double value) {
    return new DimensionValue(encode(TypedValue.COMPLEX_UNIT_DIP, value));
  }

  private DimensionValue(int value) {
    this.value = value;
  }

  @Override
  public float resolvePixels(Context c) {
    return TypedValue.complexToDimension(value, c.getResources().getDisplayMetrics());
  }

  @Override
  public int resolvePixelSize(Context c) {
    return TypedValue.complexToDimensionPixelSize(value, c.getResources().getDisplayMetrics());
  }

  @Override
  public int resolvePixelOffset(Context c) {
    return TypedValue.complexToDimensionPixelOffset(value, c.getResources().getDisplayMetrics());
  }

  /** Encodes the given dimension as an int. */
  private static int encode(int complexUnit, double value) {
    if (com.google.android.libraries.navigation.internal.abi.b_2.a(value)) {
      // Radix 23p0 means no fractional bits, so the cast value is the mantissa itself.
      return pack(complexUnit, TypedValue.COMPLEX_RADIX_23p0, (int) value);
    } else {
      // Radix 16p7 keeps 7 fractional bits: the value is scaled by 128 and rounded half-even, e.g.
      // 1.5 gives mantissa 192, which decodes as 192 / 128 = 1.5.
      return pack(complexUnit, TypedValue.COMPLEX_RADIX_16p7,
          com.google.android.libraries.navigation.internal.abi.b_2.a(value * (1 << 7), RoundingMode.HALF_EVEN));
    }
  }

  private static int pack(int complexUnit, int complexRadix, int mantissa) {
    // The mask keeps the low 24 mantissa bits, so a negative mantissa is stored as two's
    // complement and the mantissa must fit in 24 signed bits.
    return ((mantissa << TypedValue.COMPLEX_MANTISSA_SHIFT)
            & (TypedValue.COMPLEX_MANTISSA_MASK << TypedValue.COMPLEX_MANTISSA_SHIFT))
        | (complexRadix << TypedValue.COMPLEX_RADIX_SHIFT)
        | (complexUnit << TypedValue.COMPLEX_UNIT_SHIFT);
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof DimensionValue && ((DimensionValue) obj).value == value;
  }

  @Override
  public int hashCode() {
    return value;
  }

  private final int value;
}
