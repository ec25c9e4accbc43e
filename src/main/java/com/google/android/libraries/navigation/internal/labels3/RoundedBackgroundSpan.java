/*
 * Replaces a span's characters with its own stored text, drawn over a filled rounded rectangle
 * whose padding and corner radius scale with the paint's text size. getSize reserves the text
 * width plus padding on both sides and widens the line metrics by the same padding, so the
 * background that draw paints fits the space the layout set aside. Both methods share static
 * scratch rectangles and use the paint they are given, and draw puts back the paint's original
 * color and style.
 */
package com.google.android.libraries.navigation.internal.labels3;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * A simple replacement span that draws text in a rounded rectangle.
 */
public final class RoundedBackgroundSpan extends ReplacementSpan {
    /**
     * Scratch objects shared by every instance; their contents only matter within a single call.
     */
    private static final Rect TEMP_BOUNDS = new Rect();
    private static final RectF TEMP_RECT_F = new RectF();
    private final String text;
    private final float paddingRatio;
    private final float radiusRatio;
    private final int backgroundColor;
    private final int textColor;

    /**
     * Create a new rounded rect span.
     */
    public RoundedBackgroundSpan(String text, int backgroundColor, int textColor,
                                 float radiusRatio, float paddingRatio) {
        this.text = text;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.radiusRatio = radiusRatio;
        this.paddingRatio = paddingRatio;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text1, int start, int end, float x, int top,
                           int y, int bottom, Paint paint) {
        int color = paint.getColor();
        Paint.Style style = paint.getStyle();
        float textSize = paint.getTextSize();
        // With a padding ratio of 0.5 and a radius ratio of 0.4, a textSize of 20 gives a padding
        // of 10 px and a radius of 8 px.
        int padding = getPadding(textSize);
        float radius = textSize * radiusRatio;
        // Paint rounded rect
        paint.setColor(backgroundColor);
        paint.setStyle(Paint.Style.FILL);
        Rect bounds = TEMP_BOUNDS;
        paint.getTextBounds(text, 0, text.length(), bounds);
        // getTextBounds is relative to the baseline origin, so the box is grown and then moved to
        // the text position; e.g. bounds (0,-15,50,5) with padding 10, x 100 and y 200 become
        // (-10,-25,60,15) and then (100,175,170,215), 70 px wide as getSize reports.
        bounds.inset(-padding, -padding);
        bounds.offset((int) x + padding, y);
        RectF rectF = TEMP_RECT_F;
        rectF.set(bounds);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // Paint text
        paint.setColor(textColor);
        // Restores the caller's style before the text, so only the background is forced to FILL;
        // the color is restored last because the layout reuses this paint.
        paint.setStyle(style);
        paint.clearShadowLayer();
        canvas.drawText(text, x + padding, y, paint);
        paint.setColor(color);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end,
                             Paint.FontMetricsInt fontMetricsInt) {
        Rect bounds = TEMP_BOUNDS;
        paint.getTextBounds(this.text, 0, this.text.length(), bounds);
        int padding = getPadding(paint.getTextSize());
        // Layout may pass null when it only needs the width; otherwise ascent and descent grow by
        // the padding so the line height covers the rectangle.
        if (fontMetricsInt != null) {
            Paint.FontMetricsInt origFontMetricsInt = paint.getFontMetricsInt();
            fontMetricsInt.top = origFontMetricsInt.top - padding;
            fontMetricsInt.bottom = origFontMetricsInt.bottom + padding;
            fontMetricsInt.ascent = origFontMetricsInt.ascent - padding;
            fontMetricsInt.descent = origFontMetricsInt.descent + padding;
            fontMetricsInt.leading = origFontMetricsInt.leading;
        }
        return bounds.width() + (padding * 2);
    }

    /**
     * Get the inset padding in pixels.
     */
    private final int getPadding(float textSize) {
        return Math.round(textSize * paddingRatio);
    }
}
