package com.google.android.libraries.navigation.internal.resources2;

import android.content.Context;

/** Defines the resolved float base. */
abstract class FloatSpecBase implements FloatSpec {
  /**
   * Final, so subclasses supply only getValue; the context is ignored.
   */
  @Override
  public final float resolveValue(Context target) {
    return getValue();
  }

  abstract float getValue();

  /** Creates a new fixed float dimension. */
  static FloatSpecBase of(float value) {
    return new FixedFloatDimension(value);
  }
}
