package com.google.android.libraries.navigation.internal.resources2;

import android.content.Context;
import android.graphics.drawable.Drawable;

/** Provides us with the opportunity to create {@link android.graphics.drawable.Drawable} items. */
public abstract class ChipIcon extends KeyedValue {
  /**
   * Subclasses pass the inputs their drawable is built from.
   */
  public ChipIcon(Object[] sources) {
    super(sources);
  }

  /** Resolves a drawable for use by any means necessary on Android. */
  public abstract Drawable resolveDrawable(Context target);
}
