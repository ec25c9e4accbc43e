/*
 * ImageSpan that draws its drawable centred vertically on the text and shifted right by
 * marginLeft, and reports font metrics sized to the drawable so the line box fits around the
 * image.
 */
package com.didi.payment.wallet_ui.text

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

class CenterImageSpan(drawable: Drawable, private val marginLeft: Int = 0) : ImageSpan(
    drawable
) {
    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        try {
            canvas.save()
            val fm = paint.fontMetricsInt
            // Midpoint of ascent and descent around baseline y, minus half the drawable height;
            // e.g. y=100, ascent=-40, descent=10, bounds.bottom=30 gives (110+60)/2-15=70, so the
            // image spans 70..100 and is centred at 85.
            val transY = (y + fm.descent + y + fm.ascent) / 2 - drawable.bounds.bottom / 2
            canvas.translate(x + marginLeft, transY.toFloat())
            drawable.draw(canvas)
            canvas.restore()
        } catch (e: Exception) {
        }
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        try {
            val rect = drawable.bounds
            if (fm != null) {
                val fmPaint = paint.fontMetricsInt
                val fontHeight = fmPaint.bottom - fmPaint.top
                val drHeight = rect.bottom - rect.top
                // The metrics span exactly drHeight, moved up by a quarter of the font height;
                // e.g. drHeight=40, fontHeight=48 gives ascent=top=-32 and descent=bottom=8.
                val centerY = drHeight / 2 - fontHeight / 4
                fm.ascent = -drHeight / 2 - fontHeight / 4
                fm.top = fm.ascent
                fm.bottom = centerY
                fm.descent = centerY
            }
            // Width is the drawable's right edge plus marginLeft, so a non-zero bounds left adds
            // to it; 20 is returned only when this block throws.
            return rect.right + marginLeft
        } catch (e: Exception) {
        }
        return 20
    }
}
