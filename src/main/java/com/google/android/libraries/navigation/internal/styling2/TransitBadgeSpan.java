package com.google.android.libraries.navigation.internal.styling2;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.core.graphics.ColorUtils;

import com.google.android.libraries.navigation.internal.aao.g_2;
import com.google.android.libraries.navigation.internal.badgeresource.BadgeColors;
import com.google.android.libraries.navigation.internal.badgeresource.BadgeDimens;
import com.google.android.libraries.navigation.internal.guidance2.TextComponent;
import com.google.android.libraries.navigation.internal.guidance2.TextInfo2;
import com.google.android.libraries.navigation.internal.theme.ColorIds;
import com.google.android.libraries.navigation.internal.util.ColorUtil;
import com.google.android.libraries.navigation.internal.util.ScaleUtil;

/**
 * Replacement span that draws a {@link TextComponent} as a pill. Edges that join a neighbouring
 * pill are slanted; the outer edges of the first and last pill are rounded.
 */
public class TransitBadgeSpan extends ReplacementSpan {
  private static final g_2 logger = g_2.a("com/google/android/libraries/navigation/internal/cw/q");

  private final float strokeWidth;
  /** Horizontal padding at a rounded end of the pill. */
  private final float leftInset;
  /** Horizontal padding at a slanted end of the pill. */
  private final float rightInset;
  /** Corner radius at a rounded end of the pill. */
  private final float leftRadius;
  /** Corner radius at a slanted end of the pill. */
  private final float rightRadius;
  /** Width removed from the padding of a slanted trailing end. */
  private final float tailWidth;
  private final boolean highContrast;
  /** Color used to draw the text. */
  @ColorInt private final int backgroundColor;
  /** Outline color used when the fill color needs a contrasting outline. */
  @ColorInt private final int fallbackColor;

  /** True if the text is displayed right-to-left, false otherwise. */
  private final boolean isRtl;
  /** True if this pill starts the sequence. */
  private final boolean isFirst;
  /** True if this pill ends the sequence. */
  private boolean isLast;

  /** Paint for the pill interior. */
  private final Paint fillPaint = new Paint();
  /** Paint for the pill outline. */
  private final Paint strokePaint = new Paint();
  private final Path outlinePath = new Path();

  /**
   * Minimum width of the pill. Extra width is added when the content is narrower, capped by
   * {@link #maxWidth}.
   */
  public Integer minWidth;
  /**
   * Maximum width of the pill. Longer text is ellipsized.
   */
  public Integer maxWidth;

  /**
   * Minimum height of the pill.
   */
  public Integer height;

  private final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
  private final RectF arcBounds = new RectF();
  /** Whether the left and right edges are slanted. */
  private boolean leftCurved;
  private boolean rightCurved;
  /** This gets set during {@link #getSize} if {@code minWidth} was given. */
  private int extraWidth;
  private boolean selected = false;
  private boolean highlighted;
  /** Whether the span is measured and drawn. */
  private boolean visible = true;
  private int textWidth;
  private CharSequence truncatedText;
  private int ellipsisWidth = 0;

  TransitBadgeSpan(TextComponent textComponent, boolean isFirst, boolean isLast,
          Resources resources) {
    this(
            textComponent,
            isFirst,
            isLast,
            resources,
            resources.getColor(BadgeColors.default_background));
  }

  TransitBadgeSpan(
          TextComponent textComponent,
          boolean isFirst,
          boolean isLast,
          Resources resources,
          @ColorInt int defaultBackgroundColor) {
    this.isFirst = isFirst;
    this.isLast = isLast;
    this.strokeWidth = resources.getDimension(BadgeDimens.stroke_width);
    final float widthHalf = strokeWidth / 2.f;
    final float radiusWithoutWidthHalf = resources.getDimension(BadgeDimens.start_radius);
    final float radiusWithoutWidthHalfRight = resources.getDimension(BadgeDimens.end_radius);
    this.leftInset = resources.getDimension(BadgeDimens.start_padding) + radiusWithoutWidthHalf;
    this.rightInset = resources.getDimension(BadgeDimens.end_padding) + radiusWithoutWidthHalfRight;
    this.leftRadius = radiusWithoutWidthHalf - widthHalf;
    this.rightRadius = radiusWithoutWidthHalfRight - widthHalf;
    this.tailWidth = resources.getDimension(BadgeDimens.tail_width);
    this.highContrast = false;
    this.backgroundColor =
            resolveBackground(textComponent, resources.getColor(BadgeColors.default_text));
    this.fallbackColor = resources.getColor(BadgeColors.fallback_outline);
    final boolean isRtl = ScaleUtil.isRtl(resources);
    this.isRtl = isRtl;
    // A pill edge is slanted where it meets a neighbour: in LTR the left neighbour precedes it, in
    // RTL it follows.
    this.leftCurved = (!isRtl && !isFirst) || (isRtl && !isLast);
    this.rightCurved = (!isRtl && !isLast) || (isRtl && !isFirst);
    configurePaints(resources.getColor(ColorIds.background), resolveForeground(textComponent, defaultBackgroundColor));
  }

  @Override
  public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top,
          int baseline, int bottom, Paint paint) {
    if (!visible) {
      return;
    }
    paint.getFontMetrics(fontMetrics);
    // Leave room for the start edge of the pill.
    final float left = x
            + ((isRtl && leftCurved)
            ? this.rightInset - this.tailWidth
            : (leftCurved ? this.rightInset : this.leftInset));
    final float centerY = (float) baseline;
    float pillTop = centerY + fontMetrics.ascent;
    float pillBottom = centerY + fontMetrics.descent;

    // Only grows; a height smaller than the font's ascent-to-descent span is ignored.
    if (height != null && height > (pillBottom - pillTop)) {
      // Grow to {@link #height}, keeping the pill vertically centered.
      float difference = (height - (pillBottom - pillTop));
      pillTop -= difference / 2.f;
      // Adds the remaining difference after top moved, so the total height reaches height; the
      // bottom is then clipped to the canvas.
      pillBottom += height - (pillBottom - pillTop);
      pillBottom = Math.min(pillBottom, canvas.getClipBounds().bottom);
    }

    // Insets by half the stroke width so the outline stays inside the measured area.
    final float marginBottom = pillBottom - strokeWidth / 2;
    final float marginTop = pillTop + strokeWidth / 2;
    final float marginStart = left + strokeWidth / 2;

    if (isRtl) {
      drawBadgeRightFirst(marginStart, marginTop, marginBottom, canvas);
    } else {
      drawBadgeLeftFirst(marginStart, marginTop, marginBottom, canvas);
    }

    final int colorTemp = paint.getColor();
    // The paint is shared with the layout, so its color is restored after drawing the text.
    paint.setColor(backgroundColor);
    // Shift the text by half of the extra width.
    final float textX = marginStart + extraWidth / 2;
    // truncatedText is set by getSize only when ellipsizing happened; otherwise the original range
    // is drawn.
    if (truncatedText != null) {
      final int truncatedTextLength = truncatedText.length();
      canvas.drawText(truncatedText, 0, truncatedTextLength, textX, centerY, paint);
    } else {
      canvas.drawText(text, start, end, textX, centerY, paint);
    }
    paint.setColor(colorTemp);
  }

  /** Draws the pill outline for left-to-right text, starting with the left edge. */
  private void drawBadgeLeftFirst(float startX, float top, float bottom, Canvas canvas) {
    // endX is the last arc's reference point; the stroke-based offset keeps the right edge from
    // overshooting the measured width.
    final float extraLeftPadding = this.strokeWidth * 1.5f;
    float endX = startX + this.textWidth + extraWidth - extraLeftPadding;
    float arcHeight = bottom - top;
    float arcChordDelta = this.rightInset - this.rightRadius;
    // Half the slant angle between the pill height and the slant's horizontal run; both slanted
    // edges share this angle, and the displacements place the rounded corners tangent to the
    // slant.
    float angleRadians = (float) Math.atan(arcHeight / arcChordDelta) / 2;
    float sidewaysDisplacement = (float) (this.rightRadius / Math.tan(angleRadians));
    float diagonalDisplacement = (float) (this.rightRadius * Math.tan(angleRadians));
    float angleDegrees = (float) Math.toDegrees(angleRadians);

    this.outlinePath.reset();
    // Arcs are appended in order around the outline, so the order of the corner segments must not
    // change or the path self-intersects.
    if (leftCurved) {
      // Slanted left edge.
      float centerX1 = startX - this.rightInset + sidewaysDisplacement;
      float centerY1 = bottom - this.rightRadius;
      addArcSegment(centerX1, centerY1, this.rightRadius, 90.0f, 180.0f - angleDegrees * 2.0f);

      float centerX2 = startX - this.rightRadius + diagonalDisplacement;
      float centerY2 = top + this.rightRadius;
      addArcSegment(centerX2, centerY2, this.rightRadius, 270.0f - angleDegrees * 2.0f, angleDegrees * 2.0f);
    } else {
      // Rounded left edge.
      float centerX2 = startX - this.leftInset + this.leftRadius;
      float centerY2 = bottom - this.leftRadius;
      addArcSegment(centerX2, centerY2, this.leftRadius, 90.0f, 90.0f);

      centerX2 = startX - this.leftInset + this.leftRadius;
      centerY2 = top + this.leftRadius;
      addArcSegment(centerX2, centerY2, this.leftRadius, 180.0f, 90.0f);
    }

    if (rightCurved) {
      // Slanted right edge.
      float centerX1 = this.rightInset + endX - sidewaysDisplacement;
      float centerY1 = top + this.rightRadius;
      addArcSegment(centerX1, centerY1, this.rightRadius, 270.0f, 180.0f - angleDegrees * 2.0f);

      float centerX2 = endX + this.rightRadius - diagonalDisplacement;
      float centerY2 = bottom - this.rightRadius;
      addArcSegment(centerX2, centerY2, this.rightRadius, 90.0f - angleDegrees * 2.0f, angleDegrees * 2.0f);
    } else {
      // Rounded right edge.
      float centerX2 = this.leftInset + endX - this.leftRadius;
      float centerY2 = top + this.leftRadius;
      addArcSegment(centerX2, centerY2, this.leftRadius, 270.0f, 90.0f);

      centerX2 = endX + this.leftInset - this.leftRadius;
      centerY2 = bottom - this.leftRadius;
      addArcSegment(centerX2, centerY2, this.leftRadius, 0.0f, 90.0f);
    }

    this.outlinePath.close();
    canvas.drawPath(this.outlinePath, this.fillPaint);
    canvas.drawPath(this.outlinePath, this.strokePaint);
  }

  /** Draws the pill outline for right-to-left text, starting with the right edge. */
  private void drawBadgeRightFirst(float startX, float top, float bottom, Canvas canvas) {
    final float extraLeftPadding = this.strokeWidth * 1.5f;
    float endX = startX + this.textWidth + extraWidth - extraLeftPadding;
    float arcHeight = bottom - top;
    float arcChordDelta = this.rightInset - this.rightRadius;
    float angleRadians = (float) Math.atan(arcHeight / arcChordDelta) / 2;
    float sidewaysDisplacement = (float) (this.rightRadius / Math.tan(angleRadians));
    float diagonalDisplacement = (float) (this.rightRadius * Math.tan(angleRadians));
    float angleDegrees = (float) Math.toDegrees(angleRadians); // convert atan angle to usable degrees

    this.outlinePath.reset();
    // The RTL outline traces the right edge first, with start angles mirrored from
    // drawBadgeLeftFirst.
    if (rightCurved) {
      // Slanted right edge.
      float centerX1 = endX + this.rightRadius - diagonalDisplacement;
      float centerY1 = top + this.rightRadius;
      addArcSegment(centerX1, centerY1, this.rightRadius, 270.0f, angleDegrees * 2.0f);

      float centerX2 = endX + this.rightInset - sidewaysDisplacement;
      float centerY2 = bottom - this.rightRadius;
      addArcSegment(centerX2, centerY2, this.rightRadius, angleDegrees * 2.0f + 270.0f, 180.0f - angleDegrees * 2.0f);
    } else {
      // Rounded right edge.
      float centerX2 = this.leftInset + endX - this.leftRadius;
      float centerY2 = top + this.leftRadius;
      addArcSegment(centerX2, centerY2, this.leftRadius, 270.0f, 90.0f);

      centerX2 = endX + this.leftInset - this.leftRadius;
      centerY2 = bottom - this.leftRadius;
      addArcSegment(centerX2, centerY2, this.leftRadius, 0.0f, 90.0f);
    }

    if (leftCurved) {
      // Slanted left edge.
      float centerX2 = startX - this.rightRadius + diagonalDisplacement;
      float centerY2 = bottom - this.rightRadius;
      addArcSegment(centerX2, centerY2, this.rightRadius, 90.0f, angleDegrees * 2.0f);

      float centerX1 = startX - this.rightInset + sidewaysDisplacement;
      float centerY1 = top + this.rightRadius;
      addArcSegment(centerX1, centerY1, this.rightRadius, angleDegrees * 2.0f + 90.0f, 180.0f - angleDegrees * 2.0f);
    } else {
      // Rounded left edge.
      float centerX2 = startX - this.leftInset + this.leftRadius;
      float centerY2 = bottom - this.leftRadius;
      addArcSegment(centerX2, centerY2, this.leftRadius, 90.0f, 90.0f);

      centerX2 = startX - this.leftInset + this.leftRadius;
      centerY2 = top + this.leftRadius;
      addArcSegment(centerX2, centerY2, this.leftRadius, 180.0f, 90.0f);
    }

    this.outlinePath.close();
    canvas.drawPath(this.outlinePath, this.fillPaint);
    canvas.drawPath(this.outlinePath, this.strokePaint);
  }

  @Override
  public int getSize(
          Paint paint,
          CharSequence text,
          int start,
          int end,
          Paint.FontMetricsInt fm) {
    // Hidden spans take no width and draw nothing.
    if (!visible) {
      return 0;
    }
    int horizontalPadding = getTotalPadding();

    // ellipsisWidth is measured each time but not otherwise read here.
    measureEllipsisWidth(paint);

    textWidth = (int) paint.measureText(text, start, end);

    // Ellipsizing also needs a TextPaint; with a plain Paint over-long text is left untruncated.
    final boolean truncatedText = maxWidth != null && textWidth + horizontalPadding > maxWidth;
    if (truncatedText && paint instanceof TextPaint) {
      // Ellipsize the text to fit within maxWidth.
      final TextPaint textPaint = (TextPaint) paint;
      final CharSequence trimmed = TextUtils.substring(text, start, end);
      final int availableSpace = maxWidth - horizontalPadding;
      CharSequence ellipsized = TextUtils.ellipsize(
              trimmed,
              textPaint,
              availableSpace,
              TextUtils.TruncateAt.END
      );
      this.truncatedText = ellipsized;
      // Re-measured so the returned size matches the ellipsized text.
      textWidth = (int) paint.measureText(ellipsized, 0, ellipsized.length());
    } else {
      this.truncatedText = null;
    }

    computeExtraWidth();

    // The size drives draw: textWidth and extraWidth from here are read there, so getSize must run
    // before draw.
    return textWidth + extraWidth + horizontalPadding;
  }

  private final int getTotalPadding() {
    // Rounded ends use leftInset, slanted ends rightInset; a slanted trailing end is narrower by
    // tailWidth.
    float leftPadding = isFirst ? leftInset : rightInset;
    float rightPadding = isLast ? leftInset : (rightInset - tailWidth);
    // Truncates toward zero, so fractional padding is dropped.
    return (int) (leftPadding + 0 + rightPadding);
  }

  private final void addArcSegment(
          float centerX, float centerY, float radius, float startAngle, float arcAngle) {
    this.arcBounds.set(
            centerX - radius,
            centerY - radius,
            centerX + radius,
            centerY + radius);
    outlinePath.arcTo(this.arcBounds, startAngle, arcAngle);
  }

  /**
   * Computes the width to add so the pill reaches {@code minWidth}, capped by {@code maxWidth}.
   */
  private void computeExtraWidth() {
    final int padding = getTotalPadding();
    extraWidth = 0;
    if (minWidth == null) {
      // Exit early
      return;
    }
    // Extra width pads up to minWidth, or to maxWidth when that is smaller; never negative since
    // the branch needs the content to be narrower.
    if (textWidth + padding < minWidth) {
      int width = minWidth;
      if (maxWidth != null && maxWidth < width) {
        width = maxWidth;
      }

      extraWidth = width - textWidth - padding;
    }
  }

  private final void measureEllipsisWidth(Paint paint) {
    String ellipsis = "\u2026";
    ellipsisWidth = (int) paint.measureText(ellipsis, 0, ellipsis.length());
  }

  @ColorInt
  private static int resolveForeground(TextComponent textComponent, @ColorInt int defaultForegroundColor) {
    TextInfo2 route = textComponent.route;
    if (route == null) {
      route = TextInfo2.DEFAULT_INSTANCE;
    }
    if ((route.bitField0 & 4) != 0) {
      final String foregroundHexText = route.color;
      if (ColorUtil.isValidColor(foregroundHexText)) {
        final int foregroundColor = Color.parseColor(foregroundHexText);
        final int alpha = Color.alpha(foregroundColor);
        // A translucent fill is blended over white, so the pill never shows what lies behind it.
        if (alpha != 255) {
          // Blend the translucent color over white and make the result opaque.
          final int foregroundOpaque =
                  ColorUtils.blendARGB(Color.WHITE, foregroundColor, alpha / 255.0f);
          return ColorUtils.setAlphaComponent(foregroundOpaque, 255);
        }
        return foregroundColor;
      }
    }
    return defaultForegroundColor;
  }

  @ColorInt
  private static int resolveBackground(TextComponent textComponent, @ColorInt int fallbackBackground) {
    TextInfo2 route = textComponent.route;
    if (route == null) {
      route = TextInfo2.DEFAULT_INSTANCE;
    }
    // Bit 8 marks textColor as set; an invalid color string falls back to the default.
    if ((route.bitField0 & 8) != 0) {
      final String colorText = route.textColor;
      if (ColorUtil.isValidColor(colorText)) {
        return Color.parseColor(colorText);
      }
    }
    return fallbackBackground;
  }

  /**
   * Determines the fill and stroke color of a badge.
   *
   * @param background The color behind the pill.
   * @param foreground The pill's fill color.
   */
  private final void configurePaints(@ColorInt int background, @ColorInt int foreground) {
    this.fillPaint.setStyle(Paint.Style.FILL);
    this.fillPaint.setColor(foreground);

    final double contrastRatio = ColorUtils.calculateContrast(background, foreground);
    // In high-contrast mode the outline changes only below a 3:1 contrast ratio; otherwise any
    // non-light fill gets the fallback outline.
    final boolean useDarkForeground = highContrast
            ? contrastRatio < 3.0
            : !ColorUtil.isLight(foreground);
    if (useDarkForeground) {
      // Composite the fallback color over the fill and keep it only if it raises the contrast.
      int composite = ColorUtils.compositeColors(fallbackColor, foreground);
      double backupContrastRatio = ColorUtils.calculateContrast(background, composite);
      // The composite is kept only if it strictly improves contrast; otherwise the plain fallback
      // color is used.
      if (!(backupContrastRatio > contrastRatio)) {
        composite = fallbackColor;
      }
      this.strokePaint.setColor(composite);
    } else {
      this.strokePaint.setColor(foreground);
    }

    this.strokePaint.setAntiAlias(true);
    this.strokePaint.setStyle(Paint.Style.STROKE);
    this.strokePaint.setStrokeWidth(strokeWidth);
    // Round joins avoid sharp spikes where the arc segments meet.
    this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
  }
}
