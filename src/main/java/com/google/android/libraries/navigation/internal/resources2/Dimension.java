package com.google.android.libraries.navigation.internal.resources2;

import android.content.Context;

/**
 * Defines a base class for defining dimensions, offsets and sizes on UI which can be reused
 * between resolving floating point based dimensions and integer based ones.
 */
public interface Dimension extends DimensionSpec {

  /** Resolves a given base dimension as a float for more precision. */
  float resolveFloat(Context target);

  /** Resolves a given base dimension for integer based offsets and positions. */
  int resolveOffset(Context target);

  /** Resolves a given base dimension for integer based sizing. */
  int resolveSize(Context target);
}
