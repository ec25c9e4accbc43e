package com.didi.payment.utilities.zxing

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * The bar code scan frame over the camera preview: the screen dimmed around a frame of the given
 * size, centred across, with a line that sweeps down the frame while the animation runs.
 */
class BarViewfinderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private val maskPaint = Paint().apply { color = 0x99000000.toInt() }
    private val linePaint = Paint().apply { color = Color.GREEN; strokeWidth = 4f }
    private var frameWidth = 0
    private var frameHeight = 0
    private var frameTop = 0
    private var animating = false
    private var lineOffset = 0

    fun setAnimeFlag(anime: Boolean) {
        animating = anime
        invalidate()
    }

    fun setViewPosition(width: Int, height: Int, top: Int) {
        frameWidth = width
        frameHeight = height
        frameTop = top
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val left = (width - frameWidth) / 2f
        val right = left + frameWidth
        val bottom = (frameTop + frameHeight).toFloat()
        canvas.drawRect(0f, 0f, width.toFloat(), frameTop.toFloat(), maskPaint)
        canvas.drawRect(0f, frameTop.toFloat(), left, bottom, maskPaint)
        canvas.drawRect(right, frameTop.toFloat(), width.toFloat(), bottom, maskPaint)
        canvas.drawRect(0f, bottom, width.toFloat(), height.toFloat(), maskPaint)
        if (animating && frameHeight > 0) {
            val y = frameTop + lineOffset.toFloat()
            canvas.drawLine(left, y, right, y, linePaint)
            lineOffset = (lineOffset + 8) % frameHeight
            postInvalidateDelayed(16)
        }
    }
}
