/*
 * Read-only contract for a view's layout state: exclusion rectangles, bounds, size as a Point and
 * a visibility flag.
 */
package com.google.android.libraries.navigation.internal.geometry3;

import android.graphics.Point;
import android.graphics.Rect;

public abstract interface ViewGeometry
{
  public abstract Rect[] getExclusionRects();
  
  public abstract Rect getBounds();
  
  public abstract Point getSize();
  
  public abstract boolean isVisible();
}
