package com.didiglobal.biz.soltetix.view

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

/**
 * A dimming mask over [maskView] in [color] that leaves [target] (the grab button) uncovered.
 */
class MaskDrawable(color: Int, private val maskView: View, private val target: View) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color }
    private val path = Path()
    private val hole = Rect()

    override fun draw(canvas: Canvas) {
        path.reset()
        path.fillType = Path.FillType.EVEN_ODD
        path.addRect(bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), bounds.bottom.toFloat(), Path.Direction.CW)
        val maskAt = IntArray(2).also { maskView.getLocationInWindow(it) }
        val targetAt = IntArray(2).also { target.getLocationInWindow(it) }
        hole.set(0, 0, target.width, target.height)
        hole.offset(targetAt[0] - maskAt[0], targetAt[1] - maskAt[1])
        if (!hole.isEmpty) {
            path.addRect(hole.left.toFloat(), hole.top.toFloat(), hole.right.toFloat(), hole.bottom.toFloat(), Path.Direction.CW)
        }
        canvas.drawPath(path, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
