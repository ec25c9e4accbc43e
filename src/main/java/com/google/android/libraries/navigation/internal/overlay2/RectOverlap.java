package com.google.android.libraries.navigation.internal.overlay2;

import android.graphics.Rect;

/** Utilities for comparing the areas of measured rectangles. */
public class RectOverlap {

  /**
   * Compute the area of {@code required} as a rounded percentage of the area of {@code parent}.
   * @return percentage zero to one hundred; zero if either rectangle is empty.
   */
  public static int percentOverlap(Rect parent, Rect required) {
    if(parent.isEmpty() || required.isEmpty()) {
      return 0;
    }
    int parentSize = parent.width() * parent.height();
    // Adding half the parent area rounds to nearest: 50x10 in 30x10 gives (150+50000)/300=167,
    // capped at 100.
    return Math.min(100, (parentSize/2 + required.width()*required.height()*100)/parentSize);
  }


}
