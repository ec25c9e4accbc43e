package com.google.android.libraries.navigation.internal.labelstyle;

/** Color helpers for generated pixel maps. */
public final class TimeFormatter {

  /**
   * Scales the color's alpha by {@code alpha}, premultiplies the color channels by the result and
   * packs them as RGBA.
   */
  static int translationYProperty(int color, float alpha) {
    // newAlpha is 0 to 1. For example, color 0x80FF0000 with alpha 1 gives about 0.5, red 127, and
    // output 0x7F00007F.
    float newAlpha = alpha * ((color >> 24 & 0xff) / 255.0f);
    // The output puts red in the top byte and alpha in the bottom byte, which is RGBA order rather
    // than ARGB.
    return ((int) ((color >> 16 & 0xff) * newAlpha) << 24)
        + ((int) ((color >> 8 & 0xff) * newAlpha) << 16)
        + ((int) ((color & 0xff) * newAlpha) << 8)
        + (int) (newAlpha * 255.0f);
  }
}
