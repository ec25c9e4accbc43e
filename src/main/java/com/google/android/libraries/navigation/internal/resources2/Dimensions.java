/*
 * Base for dimensions computed from other dimensions: subclasses supply resolvePixels, and this
 * class derives integer sizes and offsets from it and compares by runtime class plus key
 * arguments.
 */
package com.google.android.libraries.navigation.internal.resources2;

import android.content.Context;

import com.google.android.libraries.navigation.internal.aak.av_2;

import java.util.Arrays;

public abstract class Dimensions implements Dynamic, Dimension {

  public static Dimension add(Dimension first, Dimension second) {
    return new SumDimension(first, second);
  }

  public static Dimension sumOfThree(Dimension first, Dimension second, Dimension third) {
    return new StatusBarComponent(first, second, third);
  }

  public static Dimension subtract(Dimension first, Dimension second) {
    // Operands go into the key in order, so subtract(a, b) and subtract(b, a) are not equal.
    return new DifferenceDimension(new Object[] {first, second}, first, second);
  }

  public static Dimension scale(Dimension base, Float scale) {
    return new ScaledDimension(new Object[] {base, scale}, base, scale);
  }

  @Override
  public final int resolvePixelOffset(Context c) {
    // The cast truncates toward zero, e.g. 2.7 gives 2 and -2.7 gives -2.
    return (int) resolvePixels(c);
  }

  @Override
  public final int resolvePixelSize(Context c) {
    float pixels = resolvePixels(c);
    // Adding 0.5 away from zero and truncating rounds half away from zero, e.g. 2.4 gives 2,
    // 2.5 gives 3 and -2.5 gives -3.
    int ret = (int) (pixels >= 0 ? pixels + 0.5f : pixels - 0.5f);
    if (ret != 0) {
      return ret;
    }
    // Avoid rounding non-zero dimensions to zero.
    if (pixels != 0) {
      // E.g. 0.3 rounds to 0 above, so 1 is returned; -0.3 gives -1.
      return pixels > 0 ? 1 : -1;
    }
    return 0;
  }

  protected Dimensions(Object[] keyArgs) {
    this.values = av_2.a(keyArgs);
  }

  @Override
  public boolean equals(Object obj) {
    // getClass rather than instanceof, so a sum and a difference built from the same operands
    // never compare equal.
    if (obj == null || !getClass().equals(obj.getClass())) {
      return false;
    }
    return Arrays.equals(values, ((Dimensions) obj).values);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(values);
  }

  private final Object[] values;
}
