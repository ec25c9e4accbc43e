package com.google.android.libraries.navigation.internal.resources2;

import android.content.Context;

/**
 * {@link Dimension} that always contains one dimension value subtracted from another dimension
 * value.
 */
final class DifferenceDimension extends Dimensions {

  DifferenceDimension(Object[] keyArgs, Dimension first, Dimension second) {
    super(keyArgs);
    this.first = first;
    this.second = second;
  }

  @Override
  public final float resolvePixels(Context c) {
    // Both operands resolve on each call. The result can be negative, e.g. 4 - 10 = -6.
    return first.resolvePixels(c) - second.resolvePixels(c);
  }

  private final Dimension first;
  private final Dimension second;
}
