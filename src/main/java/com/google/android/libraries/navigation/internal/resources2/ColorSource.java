package com.google.android.libraries.navigation.internal.resources2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;

/** Provider of a {@link ColorStateList} or fixed color value at runtime. */
public abstract class ColorSource extends ChipIcon {
  public ColorSource(Object[] keyArgs) {
    super(keyArgs);
  }

  /** Returns a ColorStateList value with the current color(s). */
  public abstract ColorStateList resolveColorStateList(Context c);

  /** Returns current single color of the attribute. */
  @ColorInt
  public abstract int resolveColor(Context c);

  /** Renders a ColorDrawable with the current color. */
  @Override
  public Drawable resolveDrawable(Context c) {
    // A single flat color ignores view state. State-dependent sources override this, as
    // ColorStateBuilder does.
    return new ColorDrawable(resolveColor(c));
  }
}
