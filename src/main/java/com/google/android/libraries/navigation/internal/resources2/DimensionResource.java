package com.google.android.libraries.navigation.internal.resources2;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.DimenRes;

/**
 * The dimension source for a particular resource.
 *
 * <p>Implemented as both a {@link Dimension} and a {@link FloatSpec}.
 */
public final class DimensionResource extends ColorApplier
    implements Dimension, FloatSpec {
  @Override
  public float resolveFloat(Context target) {
    // Unrounded pixels. For 2.6px, resolveOffset truncates to 2, and resolveSize rounds to 3.
    // resolveSize turns any nonzero value into at least 1, so 0.3px gives 1.
    return target.getResources().getDimension(id);
  }

  @Override
  public int resolveOffset(Context target) {
    return target.getResources().getDimensionPixelOffset(id);
  }

  @Override
  public int resolveSize(Context target) {
    return target.getResources().getDimensionPixelSize(id);
  }

  @Override
  public float resolveValue(Context target) {
    TypedValue value = new TypedValue();
    // Passing true follows references to the final value.
    target.getResources().getValue(id, value, true);
    return value.getFloat();
  }

  /**
   * Initializes a new instance of the {@link DimensionResource} class for a given id.
   *
   * @param id the id of the dimension to look up
   */
  public DimensionResource(@DimenRes int id) {
    super(id);
  }
}
