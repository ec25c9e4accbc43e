package com.google.android.libraries.navigation.internal.resources2;

import android.content.Context;

import androidx.annotation.FractionRes;

/** A fraction value backed by a resource. */
public final class FractionResource extends ColorApplier implements FloatSpec {

  @Override
  public float resolveValue(Context target) {
    // Base and pbase are both 1, so "50%" and "50%p" both resolve to 0.5.
    return target.getResources().getFraction(id, 1, 1);
  }

  /**
   * Initializes a new instance of the {@link FractionResource} class for a given id.
   *
   * @param id the resource id of the fraction dimension.
   */
  public FractionResource(@FractionRes int id) {
    super(id);
  }
}
