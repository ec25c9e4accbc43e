package com.google.android.libraries.navigation.internal.textspan;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Style the span with specified {@link Typeface}.
 *
 * <p>If the typeface doesn't provide the style (bold/italic) currently set on the paint, this span
 * emulates that style (setting the fake bold and / or setting the text skew) on the paint, when it
 * gets drawn or measured.
 *
 * <p>If the specified style matches the style of the font, no fake bold / text skew is set.
 */
public final class TypefaceSpan extends MetricAffectingSpan {

  /**
   * Skew x of text to be drawn. Negative skewX slants the text to the right, like italic.
   */
  private static final float TEXT_SKEW_X = -.25f;

  private final Typeface typeface;

  /** Creates a new instance of {@link TypefaceSpan}. */
  public TypefaceSpan(Typeface typeface) {
    this.typeface = typeface;
  }

  @Override
  public void updateDrawState(TextPaint textPaint) {
    applyTypeface(textPaint);
  }

  @Override
  public void updateMeasureState(TextPaint textPaint) {
    applyTypeface(textPaint);
  }

  /** Styles the text with Typeface and fakes italic and bold text if necessary. */
  private void applyTypeface(TextPaint textPaint) {
    // The style already on the paint is the style the span tries to preserve; a paint with no
    // typeface counts as normal.
    Typeface previousTypeface = textPaint.getTypeface();

    int previousTypefaceStyle =
        (previousTypeface == null) ? Typeface.NORMAL : previousTypeface.getStyle();

    // Get the new Typeface with previous Typeface style as default.
    Typeface newTypeface = Typeface.create(typeface, previousTypefaceStyle);

    // Get the required emulation for the target Typeface.
    int additionalStyles = previousTypefaceStyle & ~newTypeface.getStyle();

    // Emulate bold if needed.
    if ((additionalStyles & Typeface.BOLD) != 0) {
      textPaint.setFakeBoldText(true);
    }

    // Emulate italic if needed.
    if ((additionalStyles & Typeface.ITALIC) != 0) {
      // Fake italic is a fixed skew of -0.25; any skew already on the paint is overwritten.
      textPaint.setTextSkewX(TEXT_SKEW_X);
    }
    // The typeface is set last, after the emulation flags are computed from the resolved style.
    textPaint.setTypeface(newTypeface);
  }
}
