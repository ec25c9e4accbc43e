package com.google.android.libraries.navigation.internal.resources2;

import android.content.Context;
import android.graphics.drawable.shapes.Shape;

/** Represents a shape that is resolved against a context. */
public abstract class ShapeSpec extends KeyedValue {
  /**
   * Subclasses pass the values their shape is built from.
   */
  public ShapeSpec(Object[] sources) {
    super(sources);
  }

  /** Resolves a shape for a given context. */
  public abstract Shape resolveShape(Context target);
}
