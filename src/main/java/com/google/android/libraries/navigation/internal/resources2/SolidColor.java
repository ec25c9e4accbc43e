package com.google.android.libraries.navigation.internal.resources2;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.annotation.ColorInt;

/** Color source that always resolves to the given color. */
public class SolidColor extends ColorSource {

  /** Returns a ColorSource that always returns to the given color. */
  public static SolidColor of(@ColorInt int color) {
    return new SolidColor(color);
  }

  private SolidColor(@ColorInt int color) {
    super(new Object[] {color});
    this.color = color;
  }

  @Override
  @ColorInt
  public final int resolveColor(Context c) {
    return color;
  }

  @Override
  public final ColorStateList resolveColorStateList(Context c) {
    // The same color applies in every view state, and the context is ignored.
    return ColorStateList.valueOf(this.color);
  }

  @ColorInt
  private final int color;
}
