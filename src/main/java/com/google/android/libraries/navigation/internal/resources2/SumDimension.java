package com.google.android.libraries.navigation.internal.resources2;

import android.content.Context;

/**
 * {@link Dimension} that always contains one dimension value added to another dimension value.
 */
final class SumDimension extends Dimensions {

  SumDimension(Dimension a, Dimension b) {
    // Operand order is part of the key, so a+b and b+a are unequal.
    super(new Object[] {a, b});
    this.first = a;
    this.second = b;
  }

  @Override
  public final float resolvePixels(Context c) {
    return first.resolvePixels(c) + second.resolvePixels(c);
  }

  private final Dimension first;
  private final Dimension second;
}
