package com.google.android.libraries.navigation.internal.navarrow;

import android.graphics.drawable.Drawable;

/**
 * A turn arrow drawable together with its width.
 */
public interface TurnDrawable {

  /**
   * The width of the arrow part within the tile, not the tile width.
   */
  public int getWidth();

  public Drawable getDrawable();
}
