/*
 * Draws a fixed-size horizontal page indicator: a grey rounded track with a themed thumb whose
 * width is the track width divided by count and whose offset follows progress. Setting count
 * recomputes the thumb geometry, and setting progress moves the thumb. Each setter redraws only
 * when its clamped value changes.
 */
package com.didi.payment.wallet.global.wallet.view.view.home.v3.content.pay

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.didi.payment.wallet_ui.UiUtils
import kotlin.math.min

class PayPageIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) :
    View(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        private val indicatorWidth = UiUtils.floatSize(36)
        internal val indicatorHeight = UiUtils.floatSize(4)
        private val progressColor = UiUtils.getThemeBgColor()
        private val bgColor = Color.parseColor("#E9E9E9")
        private val bgStartY = indicatorHeight / 2F
    }

    /**
     * Clamped to 0..1 so the thumb stays on the track; an unchanged value skips the redraw.
     */
    var progress: Float = 0f
        set(value) {
            val len = min(1F, value.coerceAtLeast(0F))
            if (len == field) return
            field = len
            invalidate()
        }

    var count: Int = 1
        set(value) {
            // Kept at least 1, so the division below never divides by zero.
            val len = value.coerceAtLeast(1)
            if (len == field) {
                return
            }
            field = len
            // Example: with count 3 and a width of 36, the thumb is 12 wide and can travel 24.
            progressWidth = indicatorWidth / len
            progressMaxStartX = indicatorWidth - progressWidth
            // Only the thumb geometry changes; the measured size is fixed, so this just schedules
            // a redraw.
            invalidate()
        }

    /**
     * Until count is assigned, the thumb spans the whole track and cannot move.
     */
    private var progressWidth: Float = indicatorWidth / count
    private var progressMaxStartX: Float = indicatorWidth - progressWidth

    /**
     * A single Paint is shared by both drawing passes, so each pass sets its own color first.
     */
    private val paint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = indicatorHeight
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
        }
    }

    private fun drawBg(canvas: Canvas) {
        paint.color = bgColor
        // Starting at half the stroke lets the round cap reach x = 0. The far cap ends half a
        // stroke past indicatorWidth, which the measured width covers.
        canvas.drawLine(bgStartY, bgStartY, indicatorWidth, bgStartY, paint)
    }

    private fun drawIndicator(canvas: Canvas) {
        paint.color = progressColor
        // Example: progress 0.5 with count 3 gives startX 12, so the line runs from 14 to 24 and
        // its caps cover 12 to 26.
        val startX = progress * progressMaxStartX
        canvas.drawLine(bgStartY + startX, bgStartY, progressWidth + startX, bgStartY, paint)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas ?: return
        // The track is drawn first so the thumb paints over it.
        drawBg(canvas)
        drawIndicator(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Parent constraints are ignored. The width is the track plus one stroke for the two half
        // caps, the height is one stroke, and both are truncated to whole pixels.
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(
                (indicatorWidth + indicatorHeight).toInt(),
                MeasureSpec.EXACTLY
            ),
            MeasureSpec.makeMeasureSpec(indicatorHeight.toInt(), MeasureSpec.EXACTLY)
        )
    }

}
