package com.google.android.libraries.navigation.internal.sizing;

import com.google.android.libraries.navigation.internal.bindings.AttributeName;

/** Represents an attribute that can be resolved to a size. */
public abstract class SizeAttribute implements AttributeName {

  /**
   * Subclasses supply width and height. No unit is fixed here.
   */
  public abstract int getWidth();

  public abstract int getHeight();
}
