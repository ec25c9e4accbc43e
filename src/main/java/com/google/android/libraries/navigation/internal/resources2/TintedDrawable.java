/*
 * Wraps another drawable and applies a PorterDuff color filter whose color is resolved per call,
 * reusing the last filter while the color stays the same.
 */
package com.google.android.libraries.navigation.internal.resources2;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

/**
 * DrawableValue that applies a color filter of the given color and mode to the drawable contained
 * within.
 */
public class TintedDrawable extends ChipIcon {
  private final PorterDuff.Mode mode;
  private final ChipIcon base;
  private final ColorSource color;
  private ColorFilter colorFilter;
  private int lastColor;

  public TintedDrawable(ChipIcon base, ColorSource color, PorterDuff.Mode mode) {
    super(new Object[] {base, color, mode});
    this.base = base;
    this.color = color;
    this.mode = mode;
  }

  private final ColorFilter resolveFilter(Context c) {
    int colorInt = color.resolveColor(c);
    // The null check covers the first call, since lastColor starts at 0, which is also a valid
    // (transparent) color.
    if (colorFilter == null || colorInt != lastColor) {
      colorFilter = new PorterDuffColorFilter(colorInt, mode);
      lastColor = colorInt;
    }
    return colorFilter;
  }

  @Override
  public final Drawable resolveDrawable(Context c) {
    final Drawable drawable = base.resolveDrawable(c);
    // mutate keeps the filter off other drawables that share the same constant state.
    drawable.mutate();
    drawable.setColorFilter(resolveFilter(c));
    return drawable;
  }
}
