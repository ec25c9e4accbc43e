/*
 * Wraps a drawable with an equal inset on every side but reports no padding, so layers stacked
 * above it in a LayerDrawable are not shifted.
 */
package com.google.android.libraries.navigation.internal.ap;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

/**
 * An InsetDrawable which doesn't add padding.
 */
@Deprecated
final class b_2 extends InsetDrawable {

  public b_2(Drawable realDrawable, int hInset) {
    super(realDrawable, hInset);
  }

  @Override
  public boolean getPadding(Rect padding) {
    return false;
  }
}
