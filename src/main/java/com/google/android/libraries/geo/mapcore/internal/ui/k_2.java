/*
 * Span that draws its text twice with one stored Paint. The first pass is a stroke in the outline
 * color and width, and the second is a fill in the paint's own color on top, which gives outlined
 * text. Size and font metrics come from that same stored Paint, not from the paint the layout
 * passes in.
 */
package com.google.android.libraries.geo.mapcore.internal.ui;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class k_2 extends ReplacementSpan {
    private final int a;
    private final float b;
    private final Paint c;

    /**
     * Copies ascent, bottom, descent, leading and top from the first metrics to the second.
     * Nothing happens if either is null.
     */
    private static void a(Paint.FontMetricsInt fontMetricsInt1, Paint.FontMetricsInt fontMetricsInt2) {
        if (fontMetricsInt1 == null || fontMetricsInt2 == null) {
            return;
        }
        fontMetricsInt2.ascent = fontMetricsInt1.ascent;
        fontMetricsInt2.bottom = fontMetricsInt1.bottom;
        fontMetricsInt2.descent = fontMetricsInt1.descent;
        fontMetricsInt2.leading = fontMetricsInt1.leading;
        fontMetricsInt2.top = fontMetricsInt1.top;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Saves the fill color so it can be restored after the stroke pass.
        int originalColor = this.c.getColor();
        this.c.setColor(this.a);
        this.c.setStrokeWidth(this.b);
        this.c.setStyle(Paint.Style.STROKE);
        canvas.drawText(text, start, end, x, (float)y, this.c);
        this.c.setColor(originalColor);
        // Resets the width and style so the second pass fills normally. The paint is shared with
        // the view it came from, as in i_2.
        this.c.setStrokeWidth(0.0f);
        this.c.setStyle(Paint.Style.FILL);
        canvas.drawText(text, start, end, x, (float)y, this.c);
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Paint.FontMetricsInt metrics = this.c.getFontMetricsInt();
        a(metrics, fm);
        // Width is the measured run truncated to int; for example, 42.7 px becomes 42.
        return (int)this.c.measureText(text, start, end);
    }

    public k_2(int strokeColor, float strokeWidth, Paint paint) {
        this.a = strokeColor;
        this.b = strokeWidth;
        this.c = paint;
    }
}
