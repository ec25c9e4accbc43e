package com.didi.payment.wallet_ui.selector

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.annotation.ColorInt
import com.didi.payment.wallet_ui.dp2pxInt

/** A round selector: an orange dot in a ring when open, a grey ring when closed. */
open class WalletRadio @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : WalletSelector(context, attrs, defStyleAttr, defStyleRes) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val size = dp2pxInt(20f)
    protected val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    protected val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = size / 10f
    }
    protected var bgColor = Color.TRANSPARENT
    protected val selectorWidth get() = width.toFloat()
    protected val selectorHeight get() = height.toFloat()

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(size, size)
    }

    override fun onDraw(canvas: Canvas) {
        val color = if (isSelect) Color.parseColor("#FF6F26") else Color.parseColor("#CCCCCC")
        drawBg(canvas)
        drawBorder(canvas, color)
        if (isSelect) {
            paint.color = color
            canvas.drawCircle(selectorWidth / 2, selectorHeight / 2, minOf(selectorWidth, selectorHeight) / 4, paint)
        }
    }

    protected open fun drawBg(canvas: Canvas) {
        val r = minOf(selectorWidth, selectorHeight) / 2
        canvas.drawCircle(selectorWidth / 2, selectorHeight / 2, r, bgPaint.apply { color = bgColor })
    }

    protected open fun drawBorder(canvas: Canvas, @ColorInt color: Int) {
        val r = minOf(selectorWidth, selectorHeight) / 2
        canvas.drawCircle(selectorWidth / 2, selectorHeight / 2, r - borderPaint.strokeWidth, borderPaint.apply { this.color = color })
    }
}
