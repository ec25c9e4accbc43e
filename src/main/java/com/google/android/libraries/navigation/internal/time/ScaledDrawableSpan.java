package com.google.android.libraries.navigation.internal.time;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.LineHeightSpan;
import android.text.style.ReplacementSpan;

/**
 * A drawable span that automatically scales drawables to text size.
 *
 * <p>Supports two metrics:
 *
 * <ul>
 *   <li>Scaling to a multiple of the text size.
 *   <li>Constant width/height.
 * </ul>
 */
public final class ScaledDrawableSpan extends ReplacementSpan implements LineHeightSpan {

  private final Drawable drawable;
  private final float scale;

  // Cached metrics.
  private int width;
  private int height;

  private int lineAscent;
  private int lineTop;
  private int lineDescent;
  private int lineBottom;

  private float cachedTextSize;
  private float cachedTextScaleX;

  /**
   * Constructs a new scaled drawable span that scales according to text size.
   *
   * @param drawable the drawable to display in the span
   * @param scale the multiple of the text size the drawable's height should be sized to
   *     (non-positive values suppress scaling)
   */
  public ScaledDrawableSpan(Drawable drawable, float scale) {
    // Filtering smooths the bitmap when the span draws it larger than its intrinsic size.
    if (drawable instanceof BitmapDrawable) {
      // Add bilinear interpolation to the bitmap if it's scaled up.
      ((BitmapDrawable) drawable).setFilterBitmap(true);
    }

    this.drawable = drawable;
    this.scale = scale;
  }

  /**
   * Constructs a new scaled drawable span with constant width/height.
   *
   * @param drawable the drawable to display in the span
   * @param width the desired icon width in pixels
   * @param height the desired icon height in pixels
   */
  public ScaledDrawableSpan(Drawable drawable, float width, float height) {
    if (drawable instanceof BitmapDrawable) {
      ((BitmapDrawable) drawable).setFilterBitmap(true);
    }

    this.drawable = drawable;
    // A non-positive scale makes updateMetrics keep the fixed width and height. equals and
    // hashCode ignore those sizes, so fixed-size spans of the same drawable compare equal.
    this.scale = -1;

    // Fractional pixel sizes round up, e.g. 23.2 becomes 24.
    this.width = (int) Math.ceil(width);
    this.height = (int) Math.ceil(height);
  }

  /**
   * This reads the line metrics cached by the last getSize or draw call. It never refreshes them
   * from a paint.
   */
  @Override
  public void chooseHeight(
      CharSequence text, int start, int end, int spanstartv, int v, FontMetricsInt fm) {

    // Expand the line's metrics as needed so the span fits, without shrinking the line if other
    // content is taller.
    if (fm.ascent > lineAscent) {
      fm.ascent = lineAscent;
    }
    if (fm.descent < lineDescent) {
      fm.descent = lineDescent;
    }
    if (fm.top > lineTop) {
      fm.top = lineTop;
    }
    if (fm.bottom < lineBottom) {
      fm.bottom = lineBottom;
    }
  }

  @Override
  public void draw(
      Canvas canvas,
      CharSequence text,
      int start,
      int end,
      float x,
      int top,
      int y,
      int bottom,
      Paint paint) {
    // The save and restore pair keeps the translate from affecting later drawing on the canvas.
    canvas.save();

    // Ensure the metrics are cached and up to date when we draw.
    updateMetrics(paint);

    // Place the icon relative to the baseline using the computed ascent.
    drawable.setBounds(0, 0, width, height);
    // y is the baseline and lineAscent is negative, so the icon's top edge sits above the
    // baseline.
    canvas.translate(x, y + lineAscent);
    drawable.draw(canvas);
    canvas.restore();
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof ScaledDrawableSpan)) {
      return false;
    }

    ScaledDrawableSpan other = (ScaledDrawableSpan) obj;
    return other.drawable.equals(drawable) && other.scale == scale;
  }

  @Override
  public int hashCode() {
    return drawable.hashCode() * 31 + Float.floatToIntBits(scale);
  }

  @Override
  public int getSize(
      Paint paint,
      CharSequence text,
      int start,
      int end,
      FontMetricsInt fm) {
    updateMetrics(paint);

    if (fm != null) {
      // Set line metrics so that our span dominates the paragraph's line height.
      fm.ascent = lineAscent;
      fm.descent = lineDescent;
      fm.top = lineTop;
      fm.bottom = lineBottom;
    }

    // The icon width is the horizontal advance of the whole span.
    return width;
  }

  private final void updateMetrics(Paint paint) {
    // Both cache fields start at 0, so the first call recomputes unless the paint reports 0 for
    // both values.
    if (paint.getTextSize() == cachedTextSize && paint.getTextScaleX() == cachedTextScaleX) {
      return; // no need to recompute
    }

    cachedTextSize = paint.getTextSize();
    cachedTextScaleX = paint.getTextScaleX();

    if (scale > 0) {
      // Size the icon to be text size * scale tall, scaling its width to keep the aspect ratio.
      height = (int) Math.ceil(scale * cachedTextSize);
      // For example, scale 1.5 and text size 20 give height 30. A 48x24 intrinsic drawable at
      // scaleX 1 then gives width 60.
      width =
          (int)
              Math.ceil(
                  (float) height * drawable.getIntrinsicWidth() / drawable.getIntrinsicHeight()
                      * cachedTextScaleX);
    }

    final FontMetricsInt metrics = paint.getFontMetricsInt();

    // Center the image vertically on the text.
    int expandedHeight = metrics.ascent + metrics.descent + height;
    int mid = expandedHeight / 2;
    lineAscent = mid - height;
    lineDescent = mid;

    // Keep the text's extra space above the ascent and below the descent.
    lineTop = lineAscent + metrics.top - metrics.ascent;
    lineBottom = lineDescent + metrics.bottom - metrics.descent;
  }
}
