package com.google.android.libraries.navigation.internal.resources2;

import android.content.Context;

/** A float based dimension source. */
public interface FloatSpec extends DimensionSpec {
  /** Allows us to resolve a given spec value to a float for use. */
  float resolveValue(Context target);
}
