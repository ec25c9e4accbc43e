/*
 * GradientDrawable that first paints its own white anti-aliased rounded rectangle, inset by a 1 dp
 * border width, and then lets GradientDrawable draw on top. Only the single radius from
 * setCornerRadius shapes the fill; per-corner radii are ignored.
 */
package com.didiglobal.driver.home.component.bottombar.controlpanelnew

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import app.ui.util.ScreenUtil

class RoundedBackgroundDrawable : GradientDrawable() {
    private val defaultCornerRadius = 8f

    // 绘制参数
    private var cornerRadius = 0f
    private var offsetX = 0f
    private var offsetY = 0f
    private val borderWidth = ScreenUtil.dpToPx(1f) // 默认边框宽度 1dp
    private var borderColor = Color.parseColor("#747575")

    private val rectBuffer = RectF()
    private val fillPaint = Paint().apply {
        color = Color.WHITE
        isAntiAlias = true
    }

    override fun setCornerRadii(radii: FloatArray?) {
        // 置空，屏蔽此方法的调用
    }



    override fun draw(canvas: Canvas) {
        prepareDrawing()

        val bounds = bounds
        // 计算绘制区域（考虑边框宽度和偏移量）
        val left = bounds.left + offsetX + borderWidth
        val right = bounds.right + offsetX - borderWidth
        val top = bounds.top + offsetY + borderWidth
        val bottom = bounds.bottom + offsetY - borderWidth

        // 使用 Paint 直接绘制圆角矩形
        if (cornerRadius >= 0) {
            rectBuffer.set(left, top, right, bottom)
            canvas.drawRoundRect(rectBuffer, cornerRadius, cornerRadius, fillPaint)
        } else {
            canvas.drawRect(left, top, right, bottom, fillPaint)
        }

        // 再绘制父类内容
        super.draw(canvas)
    }

    private fun prepareDrawing() {
    }

    override fun setAlpha(alpha: Int) {
        // Alpha goes to both the custom fill and the inherited drawing, so they fade together.
        fillPaint.alpha = alpha
        super.setAlpha(alpha)
    }

    override fun setCornerRadius(radius: Float) {
        super.setCornerRadius(radius)
        cornerRadius = radius
    }
}
