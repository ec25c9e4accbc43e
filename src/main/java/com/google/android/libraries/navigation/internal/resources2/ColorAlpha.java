package com.google.android.libraries.navigation.internal.resources2;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.annotation.ColorInt;

/** Contains constructors for manipulating the alpha value of colors. */
public final class ColorAlpha {

  /**
   * Returns a ColorSource that applies a fixed dimming alpha to the given color value.
   */
  public static ColorSource withAlpha(ColorSource color, float dim) {
    return applyAlpha(color, FloatValue.of(DIM_OVERLAY_ALPHA));
  }

  /**
   * Returns a ColorSource that applies the given alpha value to another ColorSource.
   */
  public static ColorSource applyAlpha(ColorSource color, AlphaSource alpha) {
    return new ColorSource(new Object[] {color, alpha}) {
      @ColorInt
      private int alphaColor(Context c) {
        // The unsigned shift keeps the alpha byte from 0 to 255; a signed shift would go negative
        // for opaque colors.
        int argb = color.resolveColor(c);
        // Scales the existing alpha instead of replacing it, e.g. 0.5 on 0xFF gives 127.
        int a = (int) (alpha.resolveAlpha(c) * (argb >>> 24));
        return (a << 24) | (argb & 0x00FFFFFF);
      }

      @Override
      @ColorInt
      public int resolveColor(Context c) {
        return alphaColor(c);
      }

      @Override
      public ColorStateList resolveColorStateList(Context c) {
        return ColorStateList.valueOf(alphaColor(c));
      }
    };
  }

  // Alpha factor applied by withAlpha.
  private static final float DIM_OVERLAY_ALPHA = 0.06f;
}
